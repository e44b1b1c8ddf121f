/*
 * Holds a list of if-null replacement settings and passes the column schema through unchanged.
 * doValidate checks each setting's replaceName against the input column names.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.List;

public class IfNullRuleBean extends TransformRuleBean {

    private static final long serialVersionUID = -6924852253913693846L;

    /**
     * Starts empty; the setter may replace it with null, which doValidate treats like empty.
     */
    private IfNullBean[] IfnullBeans = new IfNullBean[0];

    public void setIfNullBeans(IfNullBean[] IfnullBeans) {
        this.IfnullBeans = IfnullBeans;
    }

    public IfNullBean[] getIfNullBeans() {
        return IfnullBeans;
    }

    @Override
    public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
        return inputColumns;
    }

    @Override
    public String[] doValidate(ColumnBean[] inputColumns) {
        List<String> errorList = new ArrayList<>();

        // No settings means no errors, returned before inputColumns is read.
        if(IfnullBeans == null || IfnullBeans.length == 0)
            return new String[0];

        for(IfNullBean ifNullBean:IfnullBeans){
            boolean exists = false;
            String replaceName = ifNullBean.getReplaceName();

            // The match is exact and stops at the first hit. Each missing name adds one error
            // quoting it, so settings "a" and "b" against inputs {"a"} give one error for "b".
            for(int i=0; i<inputColumns.length; i++){
                if(inputColumns[i].getName().equals(replaceName)){
                    exists = true;
                    break;
                }
            }
            if(!exists)
                errorList.add(Messages.ProcessIfNull_7 + replaceName + Messages.ProcessIfNull_8);
        }

        return errorList.toArray(new String[errorList.size()]);
    }
}
