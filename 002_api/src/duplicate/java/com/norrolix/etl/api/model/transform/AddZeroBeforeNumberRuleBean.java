/*
 * Holds the settings of a rule that pads numbers with leading zeros: the target column name and
 * the length wanted after padding, both set through plain accessors. Columns pass through
 * unchanged. Validation checks only that the named column exists among the input columns and has
 * the String data type. The messages are gathered into an array, which is empty when the rule is
 * valid.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字前加零规则Bean。
 * 
 */
public class AddZeroBeforeNumberRuleBean extends TransformRuleBean {

	private static final long serialVersionUID = -7763224415863607487L;
	private String fieldName;
	/**
	 * Target length after zeros are added; doValidate does not look at this value.
	 */
	private int lengthAfterAddZero;

	/**
	 * The Constructor.
	 * 
	 */
	public AddZeroBeforeNumberRuleBean() {
		super();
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
	 * @param lengthAfterAddZero
	 *            the lengthAfterAddZero to set
	 */
	public void setLengthAfterAddZero(int lengthAfterAddZero) {
		this.lengthAfterAddZero = lengthAfterAddZero;
	}

	/**
	 * @return the lengthAfterAddZero
	 */
	public int getLengthAfterAddZero() {
		return lengthAfterAddZero;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norrolix.etl.api.model.transform.TransformRuleBean#clone()
	 */
	@Override
	public AddZeroBeforeNumberRuleBean clone() {
		return (AddZeroBeforeNumberRuleBean) super.clone();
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
		// Padding changes values only, so the same array object is handed back as the output
		// schema.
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
		boolean found = false;
		for (int i = 0; i < inputColumns.length; i++) {
			// A null fieldName never equals a column name, so it ends as a not-found error with
			// the text null in the message.
			if (inputColumns[i].getName().equals(this.fieldName)) {
				found = true;

				if (!inputColumns[i].getDataType().equals(DataType.String)) {
					errorList.add(Messages.ProcessAddZeroBeforeNumber_DataTypeNotChar);
				}
				// Only the first column with a matching name is type-checked.
				break;
			}
		}

		if (!found) {
			errorList.add(Messages.ProcessAddZeroBeforeNumber_ColumnInRule + this.fieldName
					+ Messages.ProcessAddZeroBeforeNumber_NotExistsInInInputColumns);
		}
		return errorList.toArray(new String[errorList.size()]);
	}

}
