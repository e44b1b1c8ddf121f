/*
 * Holds the settings of a rule that adds content at the front or back of one string column, and
 * checks them against the incoming columns. transferColumn passes the columns through unchanged,
 * so the rule changes values but never the column layout. doValidate gathers every problem into
 * one array instead of stopping at the first one, so an empty result means all the checks passed.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

public class AddCharsAtFrontBackRuleBean extends TransformRuleBean {
	private static final long serialVersionUID = -2880930442288950741L;
	
	private String fieldName;
	private String addContent;
	private int addPosType;
	private String searchedChars;
	/**
	 * Only stored and returned here; no check in this class limits its range, so zero or negative
	 * counts pass doValidate.
	 */
	private int skippedCharCount;
	
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	public String getFieldName() {
		return fieldName;
	}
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
	public void setSearchedChars(String searchedChars) {
		this.searchedChars = searchedChars;
	}
	public String getSearchedChars() {
		return searchedChars;
	}
	public void setSkippedCharCount(int skippedCharCount) {
		this.skippedCharCount = skippedCharCount;
	}
	public int getSkippedCharCount() {
		return skippedCharCount;
	}
	@Override
	public AddCharsAtFrontBackRuleBean clone(){
		return (AddCharsAtFrontBackRuleBean) super.clone();
	}
	
	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		return inputColumns;
	}
	
	@Override
	public String[] doValidate(ColumnBean[] inputColumns){
		// The loop does not break on a match, so if two input columns share fieldName, each one is
		// type-checked and may add its own error; for example, two columns named code, one of them
		// non-string, give one type error and no missing-column error.
		List<String> errorList = new ArrayList<String>();
		boolean find = false;
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(this.fieldName)) {
				find = true;
				if (!inputColumns[i].getDataType().equals(DataType.String)) {
					errorList.add(Messages.getMessage("ProcessAddCharsAtFrontBack_RuleColumn") + inputColumns[i].getName() + Messages.getMessage("ProcessAddCharsAtFrontBack_DataTypeNotChar"));
				}
			}
		}
		if (!find) {
			errorList.add(Messages.getMessage("ProcessAddCharsAtFrontBack_ColumnInRule") + this.fieldName + Messages.getMessage("ProcessAddCharsAtFrontBack_NotExistsInInputColumns"));
		}
		
		// The content and searched-character checks run whether or not the column was found, so a
		// rule with a missing column and empty content reports both errors. A value counts as
		// empty when StringUtil.isEmpty reports it so.
		if (StringUtil.isEmpty(this.addContent)) {
			errorList.add(Messages.getMessage("ProcessAddCharsAtFrontBack_ColumnInRule") + this.fieldName + Messages.getMessage("ProcessAddCharsAtFrontBack_AddContentEmpty"));
		}
		if (StringUtil.isEmpty(this.searchedChars)) {
			errorList.add(Messages.getMessage("ProcessAddCharsAtFrontBack_ColumnInRule") + this.fieldName + Messages.getMessage("ProcessAddCharsAtFrontBack_SearchedCharsEmpty"));
		}
		return errorList.toArray(new String[errorList.size()]);
	}
}
