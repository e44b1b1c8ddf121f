/*
 * Describes a transform that merges two named columns into one. transferColumn drops the second
 * column from the schema and turns the first into a String column named after both. The link
 * characters are stored in unescaped form.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

public class ColumnMergeRuleBean extends TransformRuleBean {
	private static final long serialVersionUID = 1474594981451573535L;

	private String fieldNameFirst;

	private String fieldNameSecond;

	private String linkChars;

	public void setFieldNameFirst(String fieldNameFirst) {
		this.fieldNameFirst = fieldNameFirst;
	}

	public String getFieldNameFirst() {
		return fieldNameFirst;
	}

	public void setFieldNameSecond(String fieldNameSecond) {
		this.fieldNameSecond = fieldNameSecond;
	}

	public String getFieldNameSecond() {
		return fieldNameSecond;
	}

	public void setLinkChars(String linkChars) {
		// Stored already unescaped, so getLinkChars returns the processed text, not the text that
		// was passed in.
		this.linkChars = StringUtil.unescape(linkChars);
	}

	public String getLinkChars() {
		return linkChars;
	}

	@Override
	public ColumnMergeRuleBean clone() {
		return (ColumnMergeRuleBean) super.clone();
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		// If the first name is not found, column 0 stays the merge target; a missing second name
		// leaves the columns unchanged.
		int fieldOrderFirst = 0;
		int fieldOrderSecond = -1;
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldNameFirst)) {
				fieldOrderFirst = i;
				break;
			}
		}
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldNameSecond)) {
				fieldOrderSecond = i;
				break;
			}
		}
		if (fieldOrderSecond < 0 || fieldOrderSecond == fieldOrderFirst || fieldOrderSecond > inputColumns.length) {
			return inputColumns;
		}
		// The result drops the second column; later columns shift down one slot, each copied as a
		// clone.
		ColumnBean[] columns = new ColumnBean[inputColumns.length - 1];

		for (int i = 0; i < fieldOrderSecond; i++) {
			columns[i] = inputColumns[i].clone();
		}
		for (int i = fieldOrderSecond; i < inputColumns.length-1; i++) {
			columns[i] = inputColumns[i+1].clone();
		}

		// Removing the second column moves the first down one slot when it came after it, e.g.
		// [a,b,c] with first c and second a gives [b,c_a].
		int offset = fieldOrderFirst < fieldOrderSecond ? 0 : 1;
		columns[fieldOrderFirst - offset].setName(inputColumns[fieldOrderFirst].getName() + "_" + inputColumns[fieldOrderSecond].getName());
		columns[fieldOrderFirst - offset].setDataType(DataType.String);

		return columns;
	}

	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		return new String[0];
	}

}
