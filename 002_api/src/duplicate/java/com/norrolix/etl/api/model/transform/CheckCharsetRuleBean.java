/*
 * Holds the settings of a rule that checks values against a character set. These are the charset
 * name, either a single target column or a flag to apply to all fields, and whether invalid
 * characters are replaced and with what text. Columns pass through unchanged. Validation looks
 * only at the column settings: with the all-fields flag set it always passes, otherwise the named
 * column must exist and be of String type. The charset name and replacement fields are not checked
 * here.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查字符集规则。
 * 
 */
public class CheckCharsetRuleBean extends TransformRuleBean {


	private static final long serialVersionUID = -7959133423013300620L;
	private String charsetName;
	private String fieldName;
	/**
	 * When true, doValidate ignores fieldName.
	 */
	private boolean isApplyToAllFields;
	private boolean replaceInvalidChars;
	private String replaceChars;

	/**
	 * The Constructor.
	 * 
	 */
	public CheckCharsetRuleBean() {
		super();
	}

	/**
	 * @return the charsetName
	 */
	public String getCharsetName() {
		return charsetName;
	}

	/**
	 * @param charsetName
	 *            the charsetName to set
	 */
	public void setCharsetName(String charsetName) {
		this.charsetName = charsetName;
	}

	/**
	 * @return the fieldName
	 */
	public String getFieldName() {
		return fieldName;
	}

	/**
	 * @param fieldName
	 *            the fieldName to set
	 */
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	/**
	 * @return the isApplyToAllFields
	 */
	public boolean isApplyToAllFields() {
		return isApplyToAllFields;
	}

	/**
	 * @param isApplyToAllFields
	 *            the isApplyToAllFields to set
	 */
	public void setApplyToAllFields(boolean isApplyToAllFields) {
		this.isApplyToAllFields = isApplyToAllFields;
	}

	/**
	 * @return the replaceInvalidChars
	 */
	public boolean isReplaceInvalidChars() {
		return replaceInvalidChars;
	}

	/**
	 * @param replaceInvalidChars
	 *            the replaceInvalidChars to set
	 */
	public void setReplaceInvalidChars(boolean replaceInvalidChars) {
		this.replaceInvalidChars = replaceInvalidChars;
	}

	/**
	 * @return the replaceChars
	 */
	public String getReplaceChars() {
		return replaceChars;
	}

	/**
	 * @param replaceChars
	 *            the replaceChars to set
	 */
	public void setReplaceChars(String replaceChars) {
		this.replaceChars = replaceChars;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norrolix.etl.api.model.transform.TransformRuleBean#transferColumn(com
	 * .norrolix.etl.api.model.ColumnBean[])
	 */
	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		// Checking or replacing characters does not change the column set, so the input array is
		// returned as is.
		return inputColumns;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norrolix.etl.api.model.transform.TransformRuleBean#doValidate(com.norrolix
	 * .etl.api.model.ColumnBean[])
	 */
	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errorList = new ArrayList<String>();
		// Applying to every field needs no column lookup, so an empty error array is returned at
		// once.
		if (!this.isApplyToAllFields()) {
			boolean found = false;
			// The loop does not stop at a match, so if two input columns share the name, each is
			// type-checked and each non-String one adds its own error.
			for (int i = 0; i < inputColumns.length; i++) {
				if (inputColumns[i].getName().equals(this.getFieldName())) {
					found = true;

					if (!inputColumns[i].getDataType().equals(DataType.String)) {
						errorList.add(Messages.ProcessCheckCharset_RuleColumn + inputColumns[i].getName()
								+ Messages.ProcessCheckCharset_DataTypeNotChar);
					}
				}
			}

			if (!found) {
				errorList.add(Messages.ProcessCheckCharset_ColumnInRule + this.getFieldName()
						+ Messages.ProcessCheckCharset_NotExistsInInputColumns);
			}
		}
		return errorList.toArray(new String[errorList.size()]);
	}
}
