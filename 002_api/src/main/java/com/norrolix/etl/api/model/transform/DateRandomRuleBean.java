/*
 * Adds a Timestamp start and end bound to the inherited string random rule and sends validation to
 * the inherited date-type check instead of the string one.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;

import java.sql.Timestamp;

public class DateRandomRuleBean extends StringRandomRuleBean{
	private static final long serialVersionUID = 515408591172644627L;
	private Timestamp startValue;
	private Timestamp endValue;
	
	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		// Validation here uses only the inherited doValidateWithDateType; startValue and endValue
		// are not examined.
		return doValidateWithDateType(inputColumns);
	}
	
	public Timestamp getStartValue() {
		return startValue;
	}

	public void setStartValue(Timestamp startValue) {
		this.startValue = startValue;
	}

	public Timestamp getEndValue() {
		return endValue;
	}

	public void setEndValue(Timestamp endValue) {
		this.endValue = endValue;
	}
}
