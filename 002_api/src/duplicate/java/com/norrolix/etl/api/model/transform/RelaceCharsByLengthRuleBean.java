/*
 * Configures a character replacement step by field, count, position type, position and replacement
 * string, and passes the column schema through unchanged. doValidate checks the target column only
 * when the rule is not applied to all fields. The count, position and replacement values are never
 * checked here.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

public class RelaceCharsByLengthRuleBean extends TransformRuleBean {

    private static final long serialVersionUID = 4005285000831172261L;

    private String fieldName;
    private boolean isApplyToAllFields;
    private int replaceCharCount;
    private int replacePosType;
    private int position;
    private String replaceString;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public boolean isApplyToAllFields() {
        return isApplyToAllFields;
    }

    public void setApplyToAllFields(boolean isApplyToAllFields) {
        this.isApplyToAllFields = isApplyToAllFields;
    }

    public int getReplaceCharCount() {
        return replaceCharCount;
    }

    public void setReplaceCharCount(int replaceCharCount) {
        this.replaceCharCount = replaceCharCount;
    }

    public int getReplacePosType() {
        return replacePosType;
    }

    public void setReplacePosType(int replacePosType) {
        this.replacePosType = replacePosType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getReplaceString() {
        return replaceString;
    }

    public void setReplaceString(String replaceString) {
        this.replaceString = replaceString;
    }

    @Override
    public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
        // Returns the same array it received; replacing characters changes values, not columns.
        return inputColumns;
    }

    @Override
    public String[] doValidate(ColumnBean[] inputColumns) {
        ColumnBean[] columns = inputColumns;
        List<String> errorList = new ArrayList<>();

        // When the rule covers all fields no column is named, so no check runs and the result is
        // an empty array.
        if(!isApplyToAllFields){
            boolean exists = false;
            // There is no break, so every column whose name equals fieldName is type-checked. Each
            // non-String match adds its own error naming the column. For example, fieldName "code"
            // against columns code(Integer) and age gives one type error. A null fieldName matches
            // nothing and so reports not-found.
            for(int i=0; i<columns.length; i++){
                if(columns[i].getName().equals(fieldName)){
                    exists = true;
                    if(!columns[i].getDataType().equals(DataType.String)){
                        errorList.add(Messages.ProcessDeleteCharsByCount_RuleColumn + columns[i].getName() + Messages.ProcessDeleteCharsByCount_DataTypeNotChar);
                    }
                }
            }

            if(!exists)
                errorList.add(Messages.ProcessDeleteCharsByCount_ColumnInRule + fieldName + Messages.ProcessDeleteCharsByCount_NotExistsInInputColumns);
        }

        return errorList.toArray(new String[errorList.size()]);
    }
}
