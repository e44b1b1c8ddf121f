/*
 * Configures a JSON output step: encoding, root element name, the input columns to emit and a row
 * count. Whatever the input, the step's schema is one String column named JSON_OUTPUT. doValidate
 * checks that output columns are configured, that input exists, and that each configured name
 * matches an input column. An empty error array means the settings fit the input.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class JSONOutputRuleBean extends TransformRuleBean {

    private static final long serialVersionUID = 2798735703307957857L;

    private String jsonEncoding;
    private String rootElementName;
    private String[] outputColumnNames;
    /**
     * Defaults to 1 when the setter is never called.
     */
    private int jsonRowCount=1;

    public String getJSONEncoding() {
        return jsonEncoding;
    }

    public void setJSONEncoding(String jsonEncoding) {
        this.jsonEncoding = jsonEncoding;
    }

    public String getRootElementName() {
        return rootElementName;
    }

    public void setRootElementName(String rootElementName) {
        this.rootElementName = rootElementName;
    }

    public String[] getOutputColumnNames() {
        return outputColumnNames;
    }

    public void setOutputColumnNames(String[] outputColumnNames) {
        this.outputColumnNames = outputColumnNames;
    }

    public int getJSONRowCount() {
        return jsonRowCount;
    }

    public void setJSONRowCount(int jsonRowCount) {
        this.jsonRowCount = jsonRowCount;
    }

    @Override
    public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
        // Builds one VARCHAR column of precision 1000 and scale -1. The inputColumns argument is
        // not read, so the result does not depend on the upstream schema.
        ColumnBean columnBean = new ColumnBean();
        columnBean.setName("JSON_OUTPUT");
        columnBean.setDataType(DataType.String);
        columnBean.setType(Types.VARCHAR);
        columnBean.setPrecision(1000);
        columnBean.setScale(-1);

        ColumnBean[] outputCols = new ColumnBean[]{columnBean};
        return outputCols;
    }

    @Override
    public String[] doValidate(ColumnBean[] inputColumns) {
        List<String> errors = new ArrayList<>();

        // The three branches exclude each other. A missing column list reports only that, and an
        // empty input reports only that, so at most one of these two errors appears.
        if(outputColumnNames == null || outputColumnNames.length==0){
            errors.add(Messages.JSONOutputRuleBean_ColumnCountEmpty);
        }else if(inputColumns == null || inputColumns.length==0){
            errors.add(Messages.JSONOutputRuleBean_NoOutput);
        }else{
            for(int i=0; i<outputColumnNames.length; i++){
                boolean exists = false;

                // Each configured name is matched exactly, case included. For example, names
                // {"id","Name"} against inputs {"id","name"} add one ColumnUnmatched error. That
                // message does not carry the name, so two misses give two identical strings.
                for(ColumnBean columnBean:inputColumns){
                    if(columnBean.getName().equals(outputColumnNames[i])){
                        exists = true;
                        break;
                    }
                }

                if(!exists){
                    errors.add(Messages.JSONOutputRuleBean_ColumnUnmatched);
                }
            }
        }

        return errors.toArray(new String[errors.size()]);
    }
}
