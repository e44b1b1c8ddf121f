/*
 * Groups date/time format entries into one transform rule and passes the input column layout
 * through unchanged. Validation checks that every entry names an existing input column of String
 * type. Problems come back as an array of localized messages rather than as exceptions, and an
 * empty array means the rule passed.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期时间格式化规则
 */
public class DateTimeFormatRuleBean extends TransformRuleBean {

	private static final long serialVersionUID = -1482379632286648636L;

	/**
	 * Starts as an empty array, so a new rule validates with no errors. The setter can still store
	 * null, and doValidate treats null the same as empty.
	 */
	private DateTimeFormatBean[] dateTimeFormatBeans = new DateTimeFormatBean[0];

	public void setDateTimeFormatBeans(DateTimeFormatBean[] dateTimeFormatBeans) {
		this.dateTimeFormatBeans = dateTimeFormatBeans;
	}

	public DateTimeFormatBean[] getDateTimeFormatBeans() {
		return dateTimeFormatBeans;
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		return inputColumns;
	}

	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errorList = new ArrayList<String>();
		// This early return happens before inputColumns is touched, so an empty rule never reads
		// the input columns.
		if (dateTimeFormatBeans == null || dateTimeFormatBeans.length == 0) {
			return new String[0];
		}
		String fieldName = null;
		boolean found = false;
		for (DateTimeFormatBean savedDateTimeFormatBean : this.dateTimeFormatBeans) {
			found = false;
			fieldName = savedDateTimeFormatBean.getColumnName();
			for (int i = 0; i < inputColumns.length; i++) {
				// Names match by exact, case-sensitive equals. The break below stops at the first
				// match, so if two input columns share a name, only the first one's type is
				// checked.
				if (inputColumns[i].getName().equals(fieldName)) {
					found = true;
					if (!inputColumns[i].getDataType().equals(DataType.String)) {
						// This message carries no column name, so two mistyped columns produce two
						// identical strings.
						String errorStr = Messages.getMessage("ProcessDateTimeFormat_DataTypeNotChar");
						errorList.add(errorStr);
					}
					break;
				}
			}
			// found is reset for each entry. An entry whose column name is null can never match
			// and is reported here with "null" in the text.
			if (!found) {
				String errorStr = Messages.getMessage("ProcessDateTimeFormat_ColumnInRule") + fieldName
						+ Messages.getMessage("ProcessDateTimeFormat_NotExistsInInputColumns");
				errorList.add(errorStr);
			}
		}
		return errorList.toArray(new String[errorList.size()]);
	}

}
