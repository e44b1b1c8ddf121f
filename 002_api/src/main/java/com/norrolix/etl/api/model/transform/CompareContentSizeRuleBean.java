/*
 * Holds a rule over one named column with a relation code and a content string to compare against.
 * Columns pass through unchanged, and validation requires the column to exist with String type.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

public class CompareContentSizeRuleBean extends TransformRuleBean {
	private static final long serialVersionUID = -5387600847307895253L;

	private String fieldName;
	/**
	 * Neither sizeRelation nor comparedContent is read by transferColumn or doValidate.
	 */
	private int sizeRelation;
	private String comparedContent;

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setSizeRelation(int sizeRelation) {
		this.sizeRelation = sizeRelation;
	}

	public int getSizeRelation() {
		return sizeRelation;
	}

	public void setComparedContent(String comparedContent) {
		this.comparedContent = comparedContent;
	}

	public String getComparedContent() {
		return comparedContent;
	}

	@Override
	public CompareContentSizeRuleBean clone() {
		return (CompareContentSizeRuleBean) super.clone();
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		// The same array instance is returned, so callers see the input column list itself.
		return inputColumns;
	}

	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errorList = new ArrayList<String>();
		int i = 0;
		boolean found = false;
		// The loop stops at the first name match; a String column leaves errorList empty, so an
		// empty array means the rule is valid.
		for (; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldName)) {
				found = true;
				if (!inputColumns[i].getDataType().equals(DataType.String)) {
					errorList.add(Messages.ProcessCompareContentSize_DataTypeNotChar);
					return errorList.toArray(new String[errorList.size()]);
				} else {
					break;
				}
			}
		}
		// A null fieldName never matches and is concatenated as "null" into the message.
		if (!found) {
			errorList.add(
					Messages.ProcessCompareContentSize_ColumnInRule + fieldName + Messages.ProcessCompareContentSize_NotExistsInInputColumns);
		}
		return errorList.toArray(new String[errorList.size()]);
	}
}
