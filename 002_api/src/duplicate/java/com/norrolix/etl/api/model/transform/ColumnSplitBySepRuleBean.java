/*
 * Splits one named input column into columnCountAfterSplit output columns. transferColumn returns
 * a new array where clones of the column, suffixed "_1" to "_n", take its place and the other
 * columns keep their order. doValidate checks that the column exists and has String type.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.i18n.Messages;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

public class ColumnSplitBySepRuleBean extends TransformRuleBean {
	private static final long serialVersionUID = 3050261860129478963L;

	private String fieldName; // 源数据的列名称
	/**
	 * seperateChars, seperatorPosType and position are held for the rule but read by neither
	 * override here.
	 */
	private String seperateChars;
	private int seperatorPosType;
	private int position;
	private int columnCountAfterSplit;

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public void setSeperateChars(String seperateChars) {
		this.seperateChars = seperateChars;
	}

	public String getSeperateChar() {
		return seperateChars;
	}

	/**
	 * Despite the SplitPosType name, this pair reads and writes seperatorPosType.
	 */
	public void setSplitPosType(int seperatorPosType) {
		this.seperatorPosType = seperatorPosType;
	}

	public int getSplitPosType() {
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
	public ColumnSplitBySepRuleBean clone() {
		return (ColumnSplitBySepRuleBean) super.clone();
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		// 查询所选字段的顺序
		int fieldOrder = 0;
		for (int i = 0; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldName)) {
				fieldOrder = i + 1;
				break;
			}
		}
		// No match leaves fieldOrder 0 and returns the input array itself, without looking at
		// columnCountAfterSplit.
		if (fieldOrder <= 0 || fieldOrder > inputColumns.length) {
			return inputColumns;
		}
		// 根据规则建立输出字段
		// 原来的输入字段拆分后，由”columnCountAfterSplit-1”个需要加入
		ColumnBean[] columns = new ColumnBean[inputColumns.length + columnCountAfterSplit - 1];
		// 先复制到“columns”的字段
		for (int i = 0; i < fieldOrder; i++) {
			columns[i] = inputColumns[i].clone();
		}

		// 拷贝columnCountAfterSplit-1个字段，名称和原字段相同，等所有字段拷贝完成后，再重新命名
		for (int i = 0; i < columnCountAfterSplit - 1; i++) {
			columns[fieldOrder + i] = inputColumns[fieldOrder - 1].clone();
		}
		// With columnCountAfterSplit 1 the array keeps its length, no clone is added and the
		// column is only renamed with "_1".
		for (int i = 0; i < columnCountAfterSplit; i++) {
			columns[fieldOrder - 1 + i]
					.setName(inputColumns[fieldOrder - 1].getName() + "_" + String.valueOf(i + 1));
		}

		// 拷贝columnCountAfterSplit个分拆后字段之后的字段
		for (int i = fieldOrder; i < inputColumns.length; i++) {
			columns[i + columnCountAfterSplit - 1] = inputColumns[i].clone();
		}
		return columns;
	}

	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errorList = new ArrayList<String>();
		int i = 0;
		boolean found = false;
		for (; i < inputColumns.length; i++) {
			if (inputColumns[i].getName().equals(fieldName)) {
				found = true;
				if (!inputColumns[i].getDataType().equals(DataType.String)) {
					errorList.add(Messages.ProcessColumnSplitBySep_DataTypeNotChar);
					return errorList.toArray(new String[errorList.size()]);
				} else {
					break;
				}
			}
		}
		if (!found) {
			errorList.add(
					Messages.ProcessColumnSplitBySep_ColumnInRule + fieldName + Messages.ProcessColumnSplitBySep_NotExistsInInputColumns);
		}
		return errorList.toArray(new String[errorList.size()]);
	}
}
