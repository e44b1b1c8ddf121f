/*
 * Holds the name of one column to remove and produces the output schema without it. transferColumn
 * finds the first column with that name and builds an array one shorter, filled with clones of the
 * remaining columns. doValidate reports an error when the name is absent from the input.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;

/**
 * 字段删除规则Bean。
 * 
 */
public class ColumnDeleteRuleBean extends TransformRuleBean {

	private static final long serialVersionUID = 842998599823261155L;
	private String fieldName;

	/**
	 * The Constructor.
	 * 
	 */
	public ColumnDeleteRuleBean() {
		super();
	}

	/**
	 * @param fieldName
	 *            the fieldName to set
	 */
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	/**
	 * @return the fieldName
	 */
	public String getFieldName() {
		return fieldName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norrolix.etl.api.model.transform.TransformRuleBean#clone()
	 */
	@Override
	public ColumnDeleteRuleBean clone() {
		return (ColumnDeleteRuleBean) super.clone();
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
		// Stays -1 when no column matches, which makes the input array come back untouched, as the
		// same reference.
		int fieldOrder = -1;
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(this.fieldName)) {
				fieldOrder = i;
				break; 
			}
		}

		// Example: columns [a, b, c] with fieldName b give fieldOrder 1 and a new array of length
		// 2.
		if (fieldOrder > -1 && fieldOrder <= inputColumns.length) {
			ColumnBean[] outputColumns = new ColumnBean[inputColumns.length - 1];
			int i = 0;
			for (i = 0; i < fieldOrder; i++) {
				outputColumns[i] = inputColumns[i].clone();
			}
			
			// Columns after the deleted one move down one slot, so in that example c at index 2
			// lands at index 1.
			for (i = fieldOrder + 1; i < inputColumns.length; i++) {
				outputColumns[i - 1] = inputColumns[i].clone();
			}
			return outputColumns;
		}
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
		boolean found = false;
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(this.fieldName)) {
				found = true;
				break;
			}
		}

		if (!found) {
			// A single message is returned, built from two Messages parts placed around the field
			// name.
			return new String[] { Messages.ProcessColumnDelete_ColumnInRule + this.fieldName
					+ Messages.ProcessColumnDelete_NotExistsInInputColumns,};
		}
		return new String[0];
	}
}
