/*
 * Adds two computed columns, TalkEndDate and TalkEndTime, to the layout after all input columns.
 * Their attributes are copied from the begin-date and begin-time columns, and doValidate checks
 * that those two plus the talk-time column exist and are strings.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

public class ComputeEndTimeRuleBean extends TransformRuleBean {
	private static final long serialVersionUID = -6937397249297862306L;

	private String fieldNameBeginDate;

	private String fieldNameBeginTime;

	private String fieldNameTalkTime;

	public void setFieldNameBeginDate(String fieldNameBeginDate) {
		this.fieldNameBeginDate = fieldNameBeginDate;
	}

	public String getFieldNameBeginDate() {
		return fieldNameBeginDate;
	}

	public void setFieldNameBeginTime(String fieldNameBeginTime) {
		this.fieldNameBeginTime = fieldNameBeginTime;
	}

	public String getFieldNameBeginTime() {
		return fieldNameBeginTime;
	}
	
	public void setFieldNameTalkTime(String fieldNameTalkTime) {
		this.fieldNameTalkTime = fieldNameTalkTime;
	}

	public String getfieldNameTalkTime() {
		return fieldNameTalkTime;
	}

	@Override
	public ComputeEndTimeRuleBean clone() {
		return (ComputeEndTimeRuleBean) super.clone();
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		// These are 0-based indexes defaulting to 0, so a name that is not found makes the first
		// input column the copy source; the input must hold at least one column.
		int fieldOrderBeginDate = 0;
		int fieldOrderBeginTime = 0;
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldNameBeginDate)) {
				fieldOrderBeginDate = i;
				break;
			}
		}
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldNameBeginTime)) {
				fieldOrderBeginTime = i;
				break;
			}
		}

		// Example: three inputs give a five-slot result whose slots 3 and 4 are named TalkEndDate
		// and TalkEndTime.
		ColumnBean[] columns = new ColumnBean[inputColumns.length + 2];

		for (int i = 0; i < inputColumns.length; i++) {
			columns[i] = inputColumns[i].clone();
		}
		// Each new column starts as a copy of its source column, then only its name is replaced.
		columns[inputColumns.length] = inputColumns[fieldOrderBeginDate].clone();
		columns[inputColumns.length].setName("TalkEndDate");
		columns[inputColumns.length + 1] = inputColumns[fieldOrderBeginTime].clone();
		columns[inputColumns.length + 1].setName("TalkEndTime");
		return columns;
	}

	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		// Each of the three columns adds at most one message, either a wrong type or a missing
		// column, so up to three in total.
		List<String> errorList = new ArrayList<String>();
		boolean find = false;
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldNameBeginDate)) {
				find = true;
				if (!inputColumns[i].getDataType().equals(DataType.String)) {
					// Messages here are literal Chinese text, not looked up through Messages as
					// the split rules do.
					errorList.add("规则列类型不为字符串" );
				}
				break;
			}
		}
		if (!find) {
			errorList.add("规则里面的列" + fieldNameBeginDate
					+ ",在输入列不存在");
		}

		// find is reset before each column's search.
		find = false;
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldNameBeginTime)) {
				find = true;
				if (!inputColumns[i].getDataType().equals(DataType.String)) {
					errorList.add("规则列类型不为字符串");
				}
				break;
			}
		}
		if (!find) {
			errorList.add("规则里面的列" + fieldNameBeginTime
					+ ",在输入列不存在");
		}
		find = false;
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldNameTalkTime)) {
				find = true;
				if (!inputColumns[i].getDataType().equals(DataType.String)) {
					errorList.add("规则列类型不为字符串" );
				}
				break;
			}
		}
		if (!find) {
			errorList.add("规则里面的列" + fieldNameTalkTime
					+ ",在输入列不存在");
		}
		return errorList.toArray(new String[errorList.size()]);
	}

}
