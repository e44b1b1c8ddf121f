/*
 * Configures a character deletion step by field, characters to delete, position type and position,
 * and passes the column schema through unchanged. Validation runs only when the rule targets a
 * single field. It then requires that field to exist among the inputs and be of String type.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

public class DeleteCharsRuleBean extends TransformRuleBean {

    private static final long serialVersionUID = 1067066228274051468L;

    private String fieldName;
    private boolean isApplyToAllFields;
    private String deletedChars;
    private int deletePosType;
    private int position;

    /** 字段名称*/
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    /** 是否应用于处理的所有字段*/
    public void setIsApplyToAllFields(boolean isApplyToAllFields) {
        this.isApplyToAllFields = isApplyToAllFields;
    }

    /**
     * The getter is named getIsApplyToAllFields, so bean introspection sees the property as
     * "isApplyToAllFields".
     */
    public boolean getIsApplyToAllFields() {
        return isApplyToAllFields;
    }

    /** 删除字符*/
    public void setDeletedChars(String deletedChars) {
        this.deletedChars = deletedChars;
    }

    public String getDeletedChars() {
        return deletedChars;
    }

    /** 删除位置*/
    public void setDeletePosType(int deletePosType) {
        this.deletePosType = deletePosType;
    }

    public int getDeletePosType() {
        return deletePosType;
    }

    /** 位置*/
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Narrows super.clone() to this type so callers need no cast.
     */
    public DeleteCharsRuleBean clone(){
        return (DeleteCharsRuleBean)super.clone();
    }

    @Override
    public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
        return inputColumns;
    }

    @Override
    public String[] doValidate(ColumnBean[] inputColumns) {
        ColumnBean[] columns = inputColumns;
        List<String> errorList = new ArrayList<>();

        // Applying to all fields skips every check and yields an empty array.
        if(!isApplyToAllFields){
            boolean exists = false;
            // The loop does not break, so columns sharing fieldName are each checked; every
            // non-String one adds an error quoting its name. For example, fieldName "title" on a
            // Date column gives one error. If no column matches, a single not-found error quotes
            // fieldName.
            for(int i=0; i<columns.length; i++){
                if(columns[i].getName().equals(fieldName)){
                    exists = true;
                    if(!columns[i].getDataType().equals(DataType.String)){
                        errorList.add(Messages.ProcessDeleteChars_RuleColumn + columns[i].getName() + Messages.ProcessDeleteChars_DataTypeNotChar);
                    }
                }
            }

            if(!exists)
                errorList.add(Messages.ProcessDeleteChars_ColumnInRule + fieldName + Messages.ProcessDeleteChars_NotExistsInInputColumns);
        }

        return errorList.toArray(new String[errorList.size()]);
    }
}
