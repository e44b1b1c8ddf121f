/*
 * Splits one named string column into two output columns at a fixed position. transferColumn gives
 * the new layout with _1 and _2 suffixes, doValidate checks that the column exists and is a
 * string, and buildColumnMapping links both new outputs back to the source column.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据位置拆分列类型处理规则类
 *
 */
public class ColumnSplitByPosRuleBean extends BaseTransformRuleBean {

	private static final long serialVersionUID = 7803417921658993352L;
	// 被拆分的列名
	private String fieldName;
	// 切分的位置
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
		// fieldOrder is 1-based, so 0 means the column was not found.
		int fieldOrder = 0;
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldName)) {
				fieldOrder = i + 1;
				break;
			}
		}
		// An absent column or a split position below 1 leaves the layout unchanged.
		if (fieldOrder <= 0 || fieldOrder > inputColumns.length || splitPosition < 1) {
			return inputColumns;
		}
		// Example: splitting b in inputs [a, b, c] gives fieldOrder 2; slots 0 and 1 take a and b,
		// slot 2 takes another copy of b, the two copies become b_1 and b_2, and c shifts to slot
		// 3.
		ColumnBean[] columns = new ColumnBean[inputColumns.length + 1];
		for (int i = 0; i < fieldOrder; i++) {
			columns[i] = inputColumns[i].clone();
		}
		columns[fieldOrder] = inputColumns[fieldOrder - 1].clone();
		columns[fieldOrder - 1].setName(inputColumns[fieldOrder - 1].getName() + "_1");
		columns[fieldOrder].setName(inputColumns[fieldOrder - 1].getName() + "_2");
		for (int i = fieldOrder; i < inputColumns.length; i++) {
			columns[i + 1] = inputColumns[i].clone();
		}

		return columns;
	}

	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errorList = new ArrayList<String>();
		boolean find = false;
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldName)) {
				find = true;
				// Only a String column is accepted for splitting.
				if (!inputColumns[i].getDataType().equals(DataType.String)) {
					errorList.add(Messages.getMessage("ProcessColumnSplitByPos_DataTypeNotChar"));
				}
				break;
			}
		}
		if (!find) {
			errorList.add(Messages.getMessage("ProcessColumnSplitByPos_ColumnInRule") + fieldName
					+ Messages.getMessage("ProcessColumnSplitByPos_NotExistsInInputColumns"));
		}
		return errorList.toArray(new String[errorList.size()]);
	}

	@Override
	public void buildColumnMapping(ColumnBean[] inputColumns) {
		// The mapping is built once; a later call with different columns keeps the first result.
		if (outputColumn2InputColumnsMap != null) {
			return;
		}
		super.buildColumnMapping(inputColumns);

		int fieldOrder = 0;

		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldName)) {
				fieldOrder = i + 1;
				break;
			}
		}
		if (fieldOrder <= 0 || fieldOrder > inputColumns.length || splitPosition < 1) {
			return;
		}

		ColumnBean fieldOrderFullOtherNameColumnBean = inputColumns[fieldOrder - 1];
		// The split column's own key is replaced by two keys that both point to the same
		// one-element list holding the input column.
		outputColumn2InputColumnsMap.remove(fieldOrderFullOtherNameColumnBean.getColumnName());
		List<ColumnBean> list = new ArrayList<ColumnBean>();
		list.add(fieldOrderFullOtherNameColumnBean);
		outputColumn2InputColumnsMap.put(fieldOrderFullOtherNameColumnBean.getName() + "_1", list);
		outputColumn2InputColumnsMap.put(fieldOrderFullOtherNameColumnBean.getName() + "_2", list);

	}

}
