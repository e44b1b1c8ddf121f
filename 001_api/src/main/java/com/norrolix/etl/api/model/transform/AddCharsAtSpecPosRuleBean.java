/*
 * Holds the settings of a rule that adds content at a given position in one string column, and
 * checks that the column exists among the inputs and holds strings. The column layout passes
 * through unchanged. Only the column is validated here: addContent, addPosType and position are
 * not checked by doValidate, so any values of those pass.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

public class AddCharsAtSpecPosRuleBean extends TransformRuleBean {
	private static final long serialVersionUID = -290678334312485469L;
	
	private String fieldName;
	private String addContent;
	private int addPosType;
	private int position;
	
	public void setAddContent(String addContent) {
		this.addContent = addContent;
	}
	public String getAddContent() {
		return addContent;
	}
	public void setAddPosType(int addPosType) {
		this.addPosType = addPosType;
	}
	public int getAddPosType() {
		return addPosType;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public int getPosition() {
		return position;
	}
	public String getFieldName() {
		return fieldName;
	}
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	@Override
	public AddCharsAtSpecPosRuleBean clone(){
		return (AddCharsAtSpecPosRuleBean) super.clone();
	}
	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		return inputColumns;
	}
	@Override
	public String[] doValidate(ColumnBean[] inputColumns){
		List<String> errorList = new ArrayList<String>();
		boolean find = false;
		// Matching compares getName with fieldName, and the loop keeps going after a match, so
		// each input column with that name gets its own type check.
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(this.fieldName)) {
				find = true;
				
				if (!inputColumns[i].getDataType().equals(DataType.String)) {
					errorList.add(Messages.getMessage("ProcessAddCharsAtSpecPos_RuleColumn") + inputColumns[i].getName() + Messages.getMessage("ProcessAddCharsAtSpecPos_DataTypeNotChar"));
				}
			}
		}
		// Reached when no input column's name equals fieldName; the message embeds the configured
		// name so the user can see which one is missing.
		if (!find) {
			errorList.add(Messages.getMessage("ProcessAddCharsAtSpecPos_ColumnInRule") + this.fieldName + Messages.getMessage("ProcessAddCharsAtSpecPos_NotExistsInInputColumns"));
		}
		return errorList.toArray(new String[errorList.size()]);
	}
}
