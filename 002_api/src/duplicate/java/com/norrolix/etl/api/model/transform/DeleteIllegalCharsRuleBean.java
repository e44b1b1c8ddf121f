/*
 * Checks a list of per-column illegal-character deletion settings against the incoming columns and
 * passes the column schema through unchanged. doValidate looks up each DeleteIllegalCharsBean's
 * column name among the inputs and collects localized error strings. An empty result means every
 * configured column exists and is a String.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

public class DeleteIllegalCharsRuleBean extends TransformRuleBean {

    private static final long serialVersionUID = 8322389662219974929L;

    /**
     * Starts as an empty array. The setter stores whatever it is given, so the field can still
     * become null; doValidate guards against that case.
     */
    private DeleteIllegalCharsBean[] deleteIllegalCharsBeans = new DeleteIllegalCharsBean[0];

    public void setDeleteIllegalCharsBeans(DeleteIllegalCharsBean[] deleteIllegalCharsBeans) {
        this.deleteIllegalCharsBeans = deleteIllegalCharsBeans;
    }

    public DeleteIllegalCharsBean[] getDeleteIllegalCharsBeans() {
        return deleteIllegalCharsBeans;
    }

    @Override
    public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
        // Returns the very array it received, so the output schema is the input schema.
        return inputColumns;
    }

    @Override
    public String[] doValidate(ColumnBean[] inputColumns) {
        List<String> errorList = new ArrayList<>();

        // With no settings there is nothing to check, so an empty error array is returned before
        // inputColumns is touched.
        if(deleteIllegalCharsBeans == null || deleteIllegalCharsBeans.length == 0)
            return new String[0];

        for(DeleteIllegalCharsBean savedDeleteIllegalCharsBean:deleteIllegalCharsBeans){
            boolean exists = false;
            String fieldName = savedDeleteIllegalCharsBean.getColumnName();

            // The break stops at the first column with a matching name. For example, a setting for
            // "memo" against an Integer column named "memo" adds one type error. A name absent
            // from the inputs adds the not-found error, which quotes the name.
            for(int i=0; i<inputColumns.length; i++){
                if(inputColumns[i].getName().equals(fieldName)){
                    exists = true;

                    if(!inputColumns[i].getDataType().equals(DataType.String)){
                        errorList.add(Messages.ProcessDeleteIllegalChars_0);
                    }
                    break;
                }
            }
            if(!exists)
                errorList.add(Messages.ProcessDeleteIllegalChars_1 + fieldName + Messages.ProcessDeleteIllegalChars_2);
        }

        return errorList.toArray(new String[errorList.size()]);
    }
}
