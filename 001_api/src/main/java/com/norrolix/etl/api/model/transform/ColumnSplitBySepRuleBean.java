/*
 * Splits one named string column into a configured number of output columns by a separator.
 * transferColumn widens the layout, doValidate checks the separator and the source column, and
 * buildColumnMapping ties every new output back to the source column. Output names append _1, _2
 * and so on to the source name.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据分隔符拆分列类型处理规则类
 *
 */
public class ColumnSplitBySepRuleBean extends TransformRuleBean {

	private static final long serialVersionUID = 3050261860129478963L;
	// 被拆分的列名
	private String fieldName;
	// 分隔符
	private String seperateChar;
	private int seperatorPosType;
	private int position;
	// 拆分后的列数
	private int columnCountAfterSplit;

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public void setSeperateChar(String seperateChar) {
		this.seperateChar = seperateChar;
	}

	public String getSeperateChar() {
		return seperateChar;
	}

	public void setSeperatorPosType(int seperatorPosType) {
		this.seperatorPosType = seperatorPosType;
	}

	public int getSeperatorPosType() {
		return seperatorPosType;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	public void setColumnCountAfterSplit(int columnCountAfterSplit) {
		this.columnCountAfterSplit = columnCountAfterSplit;
	}

	public int getColumnCountAfterSplit() {
		return columnCountAfterSplit;
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		// 1-based position of the matched column; 0 means not found.
		int fieldOrder = 0;
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldName)) {
				fieldOrder = i + 1;
				break;
			}
		}
		if (fieldOrder <= 0 || fieldOrder > inputColumns.length) {
			return inputColumns;
		}
		// Example: splitting b in inputs [a, b, c] into 3 gives length 3 + 3 - 1 = 5 and the
		// result [a, b_1, b_2, b_3, c]. columnCountAfterSplit must be at least 1; with 1 the
		// column is only renamed to b_1.
		ColumnBean[] columns = new ColumnBean[inputColumns.length + columnCountAfterSplit - 1];
		for (int i = 0; i < fieldOrder; i++) {
			columns[i] = inputColumns[i].clone();
		}
		// Fills the extra count-1 slots right after the source column with copies of it.
		for (int i = 0; i < columnCountAfterSplit - 1; i++) {
			columns[fieldOrder + i] = inputColumns[fieldOrder - 1].clone();
		}
		// Renames the original slot and every copy, starting at the source column's own index.
		for (int i = 0; i < columnCountAfterSplit; i++) {
			columns[fieldOrder - 1 + i].setName(inputColumns[fieldOrder - 1].getName() + "_" + String.valueOf(i + 1));
		}
		// Columns after the source shift right by the count minus one.
		for (int i = fieldOrder; i < inputColumns.length; i++) {
			columns[i + columnCountAfterSplit - 1] = inputColumns[i].clone();
		}
		return columns;
	}
	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errorList = new ArrayList<String>();
		// The separator check runs first and does not depend on whether the column exists.
		if (StringUtil.isEmpty(seperateChar)) {
			errorList.add(Messages.getMessage("ProcessColumnSplitBySep_ColumnInRule") + fieldName
					+ Messages.getMessage("ProcessColumnSplitBySep_SeperateCharEmpty"));
		}
		boolean find = false;
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldName)) {
				find = true;
				// The column must be a String to be split.
				if (!inputColumns[i].getDataType().equals(DataType.String)) {
					errorList.add(Messages.getMessage("ProcessColumnSplitBySep_DataTypeNotChar"));
				}
				break;
			}
		}

		if (!find) {
			errorList.add(Messages.getMessage("ProcessColumnSplitBySep_ColumnInRule") + fieldName
					+ Messages.getMessage("ProcessColumnSplitBySep_NotExistsInInputColumns"));
		}

		return errorList.toArray(new String[errorList.size()]);
	}
	
	@Override
	public ColumnSplitBySepRuleBean clone() {
		return (ColumnSplitBySepRuleBean) super.clone();
	}
	
	@Override
	public void buildColumnMapping(ColumnBean[] inputColumns) {
		// Built once per rule; later calls return without rebuilding.
		if (outputColumn2InputColumnsMap != null) {
			return;
		}
		super.buildColumnMapping(inputColumns);

		int fieldOrder = 0;

		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(this.fieldName)) {
				fieldOrder = i + 1;
				break;
			}
		}
		if (fieldOrder <= 0 || fieldOrder > inputColumns.length) {
			return;
		}

		ColumnBean fieldOrderFullOtherNameColumnBean = inputColumns[fieldOrder - 1];
		// The source key is removed and one key per piece is added, each mapped to the same
		// one-element list.
		outputColumn2InputColumnsMap.remove(fieldOrderFullOtherNameColumnBean.getColumnName());
		List<ColumnBean> list = new ArrayList<ColumnBean>();
		list.add(fieldOrderFullOtherNameColumnBean);
		for (int i = 0; i < columnCountAfterSplit; i++) {
			// Keys use getColumnName plus the piece number, e.g. name_1 to name_3 for a count of
			// 3.
			String fieldName = fieldOrderFullOtherNameColumnBean.getColumnName() + "_" + String.valueOf(i + 1);
			outputColumn2InputColumnsMap.put(fieldName, list);
		}
	}


}
