/*
 * Holds the settings of a charset-check rule: the charset name, the target column, and whether to
 * replace invalid characters and with what. doValidate checks that the column exists among the
 * inputs and holds strings. Columns pass through unchanged.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

public class CheckCharsetRuleBean extends TransformRuleBean{
	private static final long serialVersionUID = -7959133423013300620L;
	private String charsetName;
	private String fieldName;
	private boolean replaceInvalidChars;
	private String replaceChars;
	public String getCharsetName() {
		return charsetName;
	}
	public void setCharsetName(String charsetName) {
		this.charsetName = charsetName;
	}
	public String getFieldName() {
		return fieldName;
	}
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	public boolean isReplaceInvalidChars() {
		return replaceInvalidChars;
	}
	public void setReplaceInvalidChars(boolean replaceInvalidChars) {
		this.replaceInvalidChars = replaceInvalidChars;
	}
	public String getReplaceChars() {
		return replaceChars;
	}
	public void setReplaceChars(String replaceChars) {
		this.replaceChars = replaceChars;
	}
	
	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		return inputColumns;
	}
	
	@Override
	public String[] doValidate(ColumnBean[] inputColumns){
		// Only the column is checked: charsetName, replaceInvalidChars and replaceChars are not
		// validated here, so an empty charset name passes.
		List<String> errorList = new ArrayList<String>();
		boolean find = false;
		// The loop keeps going after a match, so each input column sharing the field name is
		// type-checked and may add its own error.
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(this.getFieldName())) {
				find = true;
				if (!inputColumns[i].getDataType().equals(DataType.String)) {
					errorList.add(Messages.getMessage("ProcessCheckCharset_RuleColumn") + inputColumns[i].getName() + Messages.getMessage("ProcessCheckCharset_DataTypeNotChar"));
				}
			}
		}
		if (!find) {
			errorList.add(Messages.getMessage("ProcessCheckCharset_ColumnInRule") + this.getFieldName() + Messages.getMessage("ProcessCheckCharset_NotExistsInInputColumns"));
		}
		return errorList.toArray(new String[errorList.size()]);
	}
}
