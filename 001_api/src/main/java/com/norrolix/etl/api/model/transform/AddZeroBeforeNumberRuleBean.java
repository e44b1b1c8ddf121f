/*
 * Holds the target column and the length after zeros are added for a zero-padding rule, and checks
 * that the column exists and holds strings. Columns pass through unchanged.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

public class AddZeroBeforeNumberRuleBean extends TransformRuleBean {
	
	private static final long serialVersionUID = 3683679645360946311L;
	private String fieldName;
	/**
	 * Nothing in this class range-checks this length; zero or negative values pass doValidate.
	 */
	private int lengthAfterAddZero;
	
	public String getFieldName() {
		return fieldName;
	}
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	public void setLengthAfterAddZero(int lengthAfterAddZero) {
		this.lengthAfterAddZero = lengthAfterAddZero;
	}
	public int getLengthAfterAddZero() {
		return lengthAfterAddZero;
	}
	@Override
	public AddZeroBeforeNumberRuleBean clone(){
		return (AddZeroBeforeNumberRuleBean) super.clone();
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		return inputColumns;
	}
	
	@Override
	public String[] doValidate(ColumnBean[] inputColumns){
		List<String> errorList = new ArrayList<String>();
		boolean find = false;
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(this.fieldName)) {
				find = true;
				if (!inputColumns[i].getDataType().equals(DataType.String)) {
					// This type error carries no column name, unlike the missing-column message
					// below, which embeds fieldName.
					errorList.add(Messages.getMessage("ProcessAddZeroBeforeNumber_DataTypeNotChar"));
				}
				// This loop stops at the first column with the name, so only that column is
				// type-checked even if later inputs share it.
				break;
			}
		}
		if (!find) {
			errorList.add(Messages.getMessage("ProcessAddZeroBeforeNumber_ColumnInRule") + this.fieldName + Messages.getMessage("ProcessAddZeroBeforeNumber_NotExistsInInInputColumns"));
		}
		return errorList.toArray(new String[errorList.size()]);
	}
}
