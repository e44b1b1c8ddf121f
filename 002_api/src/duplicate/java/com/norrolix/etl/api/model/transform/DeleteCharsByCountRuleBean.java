/*
 * Describes a rule that deletes a given number of characters at a position in a string column, and
 * validates it. Either one named field is targeted or the rule applies to all fields. Only the
 * single-field case checks that the column exists and is String typed.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

public class DeleteCharsByCountRuleBean extends TransformRuleBean{

	private static final long serialVersionUID = 3088418498642249627L;
	
	/**
	 * 列字段
	 * */
	private String fieldName;
	/**
	 * 是否应用到所有字段
	 * */
	private boolean isApplyToAllFields;
	
	/**
	 * 删除位置类型
	 * */
	private int deletePosType;
	
	/**
	 * 删除字符个数
	 * */
	private int deletedCharCount;
	/**
	 * 位置
	 * */
	private int position;
	
	
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setIsApplyToAllFields(boolean isApplyToAllFields) {
		this.isApplyToAllFields = isApplyToAllFields;
	}

	public boolean getIsApplyToAllFields() {
		return isApplyToAllFields;
	}

	public void setDeletedCharCount(int deletedCharCount) {
		this.deletedCharCount = deletedCharCount;
	}

	public int getDeletedCharCount() {
		return deletedCharCount;
	}

	public void setDeletePosType(int deletePosType) {
		this.deletePosType = deletePosType;
	}

	public int getDeletePosType() {
		return deletePosType;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	@Override
	public DeleteCharsByCountRuleBean clone() {
		// Uses the superclass clone; every field is a primitive or a String, so nothing needs a
		// deeper copy.
		return (DeleteCharsByCountRuleBean) super.clone();
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		// Removing characters changes neither the set nor the names of the columns, so the input
		// array is returned as is.
		return inputColumns;
	}

	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		
		List<String> errorList = new ArrayList<String>();		
		
		// Applying to all fields skips column checks entirely, so no errors are produced.
		if(!isApplyToAllFields){
			boolean found = false;
			// Without a break, every column matching fieldName is checked, and each non-String
			// match adds its own message.
			for(int i=0;i<inputColumns.length;i++){
				if(inputColumns[i].getName().equals(fieldName)){
					found = true;
					if(!inputColumns[i].getDataType().equals(DataType.String)){
						errorList.add(Messages.ProcessDeleteCharsByCount_RuleColumn+inputColumns[i].getName()+Messages.ProcessDeleteCharsByCount_DataTypeNotChar);
					}
				}
			}
			// Reported once when no column carries the configured name; the message includes
			// fieldName.
			if(!found){
				errorList.add(Messages.ProcessDeleteCharsByCount_ColumnInRule+fieldName+Messages.ProcessDeleteCharsByCount_NotExistsInInputColumns);
			}
		}	
		return errorList.toArray(new String[errorList.size()]);
	}

}
