/*
 * Holds a list of null-if settings and passes the column schema through unchanged. doValidate
 * checks each setting's fieldName against the input column names.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.List;

public class NullIfRuleBean extends TransformRuleBean {

    private static final long serialVersionUID = -7440449086034913049L;

    /**
     * Starts empty; a null set later is treated like empty by doValidate.
     */
    private NullIfBean[] nullIfBeans = new NullIfBean[0];

    public void setNullIfBeans(NullIfBean[] nullIfBeans) {
        this.nullIfBeans = nullIfBeans;
    }

    public NullIfBean[] getNullIfBeans() {
        return nullIfBeans;
    }

    @Override
    public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
        return inputColumns;
    }

    @Override
    public String[] doValidate(ColumnBean[] inputColumns) {
        List<String> errorList = new ArrayList<>();

        // With no settings an empty array is returned before inputColumns is read.
        if(nullIfBeans == null || nullIfBeans.length == 0)
            return new String[0];

        for(NullIfBean nullIfBean:nullIfBeans){
            boolean exists = false;
            String fieldName = nullIfBean.getFieldName();

            // The name match is exact and stops at the first hit. Each setting whose name is
            // absent adds one error quoting the name; two settings for the same missing column add
            // two errors.
            for(int i=0; i<inputColumns.length; i++){
                if(inputColumns[i].getName().equals(fieldName)){
                    exists = true;
                    break;
                }
            }
            if(!exists)
                errorList.add(Messages.ProcessNullIf_8 + fieldName + Messages.ProcessNullIf_9);
        }

        return errorList.toArray(new String[errorList.size()]);
    }
}
