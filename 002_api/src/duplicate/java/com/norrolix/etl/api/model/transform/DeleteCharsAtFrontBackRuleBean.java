/*
 * Describes a rule that removes characters from the front or back of a string column and validates
 * it against the input columns. The rule either names one field or applies to all fields. Only the
 * single-field case checks the columns, because applying to all fields names no column to look up.
 * The count, skip, position type and search-character settings are stored here and are not checked
 * in this file.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除字符串前面或后面的字符
 */
public class DeleteCharsAtFrontBackRuleBean extends TransformRuleBean{

	private static final long serialVersionUID = 5722948821351774816L;
	
	/**
	 * 列字段
	 * */
	private String fieldName;
	
	/**
	 * 是否应用到所有字段
	 * */
	private boolean isApplyToAllFields;
	
	/**
	 * 查找的字符
	 * */
	private String searchedChars;
	
	/**
	 * 删除位置类型
	 * */
	private int deletePosType;
	
	/**
	 * 删除字符个数
	 * */
	private int deletedCharCount;
	
	/**
	 * 跳过字符个数
	 * */
	private int skippedCharCount;
	
	/**
	 * 是否删除指定字符
	 * */
	private boolean isDeleteSearchedChars;
	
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

	public void setSearchedChars(String searchedChars) {
		this.searchedChars = searchedChars;
	}

	public String getSearchedChars() {
		return searchedChars;
	}
	
	public void setDeletePosType(int deletePosType) {
		this.deletePosType = deletePosType;
	}

	public int getDeletePosType() {
		return deletePosType;
	}
	
	public void setDeletedCharCount(int deletedCharCount) {
		this.deletedCharCount = deletedCharCount;
	}
	
	public int getDeletedCharCount() {
		return deletedCharCount;
	}
	
	
	public void setSkippedCharCount(int skippedCharCount) {
		this.skippedCharCount = skippedCharCount;
	}
	
	public int getSkippedCharCount() {
		return skippedCharCount;
	}
	
	@Override
	public DeleteCharsAtFrontBackRuleBean clone() {
		// Uses the superclass clone. Every field here is a primitive or an immutable String, so no
		// field needs a deeper copy.
		return (DeleteCharsAtFrontBackRuleBean) super.clone();
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		// Deleting characters changes values only, so the input columns are returned unchanged.
		return inputColumns;
	}

	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		
		List<String> errorList = new ArrayList<String>();		
		
		// When the rule applies to all fields no column is looked up, so it always validates with
		// no errors.
		if(!isApplyToAllFields){
			boolean found = false;
			// This loop has no break, so when several input columns share the configured name,
			// each one is checked. Example: two columns both named code, one Integer and one Date,
			// give two type errors.
			for(int i=0;i<inputColumns.length;i++){
				if(inputColumns[i].getName().equals(fieldName)){
					found = true;
					if(!inputColumns[i].getDataType().equals(DataType.String)){
						errorList.add(Messages.ProcessDeleteCharsAtFrontBack_RuleColumn+inputColumns[i].getName()+Messages.ProcessDeleteCharsAtFrontBack_DataTypeNotChar);
					}
				}
			}
			// The not-found message embeds the configured field name. A null fieldName never
			// matches and is reported the same way.
			if(!found){
				errorList.add(Messages.ProcessDeleteCharsAtFrontBack_ColumnInRule+fieldName+Messages.ProcessDeleteCharsAtFrontBack_NotExistsInInputColumns);
			}
		}	
		return errorList.toArray(new String[errorList.size()]);
	}

	/**
	 * 设置是否删除指定字符
	 * @param isDeleteSearchedChars 是否删除指定字符
	 */
	public void setDeleteSearchedChars(boolean isDeleteSearchedChars) {
		// The setter is named setDeleteSearchedChars while the getter is isDeleteSearchedChars;
		// both act on the isDeleteSearchedChars field.
		this.isDeleteSearchedChars = isDeleteSearchedChars;
	}

	/**
	 * 获取是否删除指定字符
	 * @return 是否删除指定字符
	 */
	public boolean isDeleteSearchedChars() {
		return isDeleteSearchedChars;
	}
}
