/*
 * Holds the settings of a rule over one named column: a relation code, a length and an encoding
 * name. It leaves the column layout untouched and validates only that the column exists with
 * String type.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

public class CompareContentByteLengthRuleBean extends TransformRuleBean {
	private static final long serialVersionUID = 4880930885455286700L;

	private String fieldName;
	/**
	 * lenRelation, length and encoding are stored for the rule but not read by either override
	 * here.
	 */
	private int lenRelation;
	private int length; // 比较的长度值
	private String encoding; // 比较时所使用的字符串编码

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setLenRelation(int lenRelation) {
		this.lenRelation = lenRelation;
	}

	public int getLenRelation() {
		return lenRelation;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public int getLength() {
		return length;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getEncoding() {
		return encoding;
	}

	@Override
	public CompareContentByteLengthRuleBean clone() {
		return (CompareContentByteLengthRuleBean) super.clone();
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		// Returns the very same array, so the rule adds, removes and renames no columns.
		return inputColumns;
	}

	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errorList = new ArrayList<String>();
		int i = 0;
		boolean found = false;
		// The first name match decides: a non-String type yields its single error immediately, no
		// match yields one message built around fieldName, and an empty input list counts as no
		// match.
		for (; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldName)) {
				found = true;
				if (!inputColumns[i].getDataType().equals(DataType.String)) {
					errorList.add(Messages.ProcessCompareContentLength_DataTypeNotChar);
					return errorList.toArray(new String[errorList.size()]);
				} else {
					break;
				}
			}
		}
		if (!found) {
			errorList.add(
					Messages.ProcessCompareContentLength_ColumnInRule + fieldName + Messages.ProcessCompareContentLength_NotExistsInInputColumns);
		}
		return errorList.toArray(new String[errorList.size()]);
	}
}
