/*
 * Describes a JSON input step by an encoding and a fixed list of output columns. The output schema
 * comes from those configured columns alone, and the incoming columns are ignored.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;

public class JSONInputRuleBean extends TransformRuleBean {

    private static final long serialVersionUID = -3135609070676868903L;

    private String jsonEncoding;
    private ColumnBean[] columns;

    public void setJSONEncoding(String jsonEncoding) {
        this.jsonEncoding = jsonEncoding;
    }

    public String getJSONEncoding() {
        return jsonEncoding;
    }

    public void setColumns(ColumnBean[] columns) {
        this.columns = columns;
    }

    public ColumnBean[] getColumns() {
        return columns;
    }

    @Override
    public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
        ColumnBean[] newColumns;

        // A new array is filled with clone() of each configured column, so callers never receive
        // the rule's own array. A null column list yields an empty schema instead of null.
        if(columns!=null){
            newColumns = new ColumnBean[columns.length];
            for(int i=0; i<newColumns.length; i++)
                newColumns[i] = columns[i].clone();
        }else{
            newColumns = new ColumnBean[0];
        }

        return newColumns;
    }
}
