/*
 * Groups per-column character-removal entries into one transform rule, leaving the column layout
 * unchanged. Validation checks each entry's column name against the input columns and returns
 * localized messages for missing or non-String columns.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 去除字符串
 */
public class DeleteIllegalCharsRuleBean extends TransformRuleBean {

	private static final long serialVersionUID = 8322389662219974929L;

	/**
	 * Starts as an empty array, and a null set later is also treated as empty by doValidate.
	 */
	private DeleteIllegalCharsBean[] deleteIllegalCharsBeans = new DeleteIllegalCharsBean[0];

	public void setDeleteIllegalCharsBeans(DeleteIllegalCharsBean[] deleteIllegalCharsBeans) {
		this.deleteIllegalCharsBeans = deleteIllegalCharsBeans;
	}

	public DeleteIllegalCharsBean[] getDeleteIllegalCharsBeans() {
		return deleteIllegalCharsBeans;
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		return inputColumns;
	}

	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errorList = new ArrayList<String>();
		// Returns before inputColumns is read, so an empty rule passes even with no input columns.
		if (this.deleteIllegalCharsBeans == null || this.deleteIllegalCharsBeans.length == 0) {
			return new String[0];
		}
		String fieldName = null;
		boolean found = false;
		for (DeleteIllegalCharsBean savedDeleteIllegalCharsBean : this.deleteIllegalCharsBeans) {
			found = false;
			fieldName = savedDeleteIllegalCharsBean.getColumnName();
			// The break after the first match means only the first column with a given name is
			// type-checked.
			for (int i = 0; i < inputColumns.length; i++) {
				if (inputColumns[i].getName().equals(fieldName)) {
					found = true;
					if (!inputColumns[i].getDataType().equals(DataType.String)) {
						// The text comes from a fixed key with no column name appended, so every
						// mistyped entry gives the same string.
						String errorStr = Messages.getMessage("ProcessDeleteIllegalChars_0");
						errorList.add(errorStr);
					}
					break;
				}
			}
			// found is reset for each entry, so every unmatched entry adds its own message naming
			// that column.
			if (!found) {
				String errorStr = Messages.getMessage("ProcessDeleteIllegalChars_1") + fieldName + Messages.getMessage("ProcessDeleteIllegalChars_2");
				errorList.add(errorStr);
			}
		}
		return errorList.toArray(new String[errorList.size()]);
	}

}
