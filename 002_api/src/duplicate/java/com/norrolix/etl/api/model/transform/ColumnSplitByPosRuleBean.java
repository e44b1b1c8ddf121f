/*
 * Splits one named input column into two output columns. transferColumn builds an array one slot
 * longer, in which that column is cloned twice and renamed with "_1" and "_2". doValidate checks
 * that the column exists and has String type. Both methods find the column by its first exact name
 * match.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

public class ColumnSplitByPosRuleBean extends TransformRuleBean {
	private static final long serialVersionUID = 7803417921658993352L;

	private String fieldName;
	/**
	 * Must be at least 1, or transferColumn returns the input unchanged; past that check its value
	 * does not shape the output columns.
	 */
	private int splitPosition;

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public void setSplitPosition(int splitPosition) {
		this.splitPosition = splitPosition;
	}

	public int getSplitPosition() {
		return splitPosition;
	}

	@Override
	public ColumnSplitByPosRuleBean clone() {
		return (ColumnSplitByPosRuleBean) super.clone();
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		// 查询所选字段的顺序
		int fieldOrder = 0;
		// fieldOrder is 1-based, so 0 after the loop means no column matched, and the input array
		// itself is returned.
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldName)) {
				fieldOrder = i + 1;
				break;
			}
		}
		if (fieldOrder <= 0 || fieldOrder > inputColumns.length || splitPosition < 1) {
			return inputColumns;
		}
		// 根据规则建立输出字段
		ColumnBean[] columns = new ColumnBean[inputColumns.length + 1];
		// 输入字段经过分拆后，增加1个，但分拆后名称进行了变化
		// 首先把源字段输出到目标数据的fieldOrder之前的字段(包括fieldOrder)
		for (int i = 0; i < fieldOrder; i++) {
			columns[i] = inputColumns[i].clone();
		}
		// Example: inputs [A, B, C] with fieldName "B" give fieldOrder 2 and a length-4 result;
		// slot 2 gets a second clone of B, then slots 1 and 2 become B_1 and B_2 and C moves to
		// slot 3.
		columns[fieldOrder] = inputColumns[fieldOrder - 1].clone();
		columns[fieldOrder - 1].setName(inputColumns[fieldOrder - 1].getName() + "_1");
		columns[fieldOrder].setName(inputColumns[fieldOrder - 1].getName() + "_2");
		// 其次把源数据fieldOrder之后的字段输出到目标数据
		for (int i = fieldOrder; i < inputColumns.length; i++) {
			columns[i + 1] = inputColumns[i].clone();
		}
		return columns;
	}

	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errorList = new ArrayList<String>();
		int i = 0;
		boolean found = false;
		// Only the first column with the matching name is checked; a non-String type returns that
		// single error at once, while a String match leaves the array empty.
		for (; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldName)) {
				found = true;
				if (!inputColumns[i].getDataType().equals(DataType.String)) {
					errorList.add(Messages.ProcessColumnSplitByPos_DataTypeNotChar);
					return errorList.toArray(new String[errorList.size()]);
				} else {
					break;
				}
			}
		}
		if (!found) {
			errorList.add(
					Messages.ProcessColumnSplitByPos_ColumnInRule + fieldName + Messages.ProcessColumnSplitByPos_NotExistsInInputColumns);
		}
		return errorList.toArray(new String[errorList.size()]);
	}
}
