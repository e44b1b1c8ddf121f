/*
 * Describes a rule whose settings live in a free-form property map. For the AnyColsMergeType rule
 * type, matched case-insensitively, transferColumn merges the columns flagged in the
 * SELECTED_COLUMN boolean array into one column. Every other type uses the inherited layout, and
 * validation always reports no errors.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomTransformRuleBean extends TransformRuleBean {
	private static final long serialVersionUID = -6556677062109758023L;

	private Map<String, Object> properties = new HashMap<String, Object>();

	public void setProperty(String key, Object value) {
		this.properties.put(key, value);
	}

	public Object getProperty(String key) {
		return this.properties.get(key);
	}

	/**
	 * Falls back to defaultValue both when the key is absent and when it maps to null.
	 */
	public Object getProperty(String key, Object defaultValue) {
		Object value = this.properties.get(key);
		if (value != null) {
			return value;
		} else {
			return defaultValue;
		}
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		String ruleType = this.getRuleType();
		if ("AnyColsMergeType".equalsIgnoreCase(ruleType)) {
			int selectedCount = 0;
			boolean[] selectedColumns = (boolean[])this.getProperty("SELECTED_COLUMN");

			for(int i = 0; i < selectedColumns.length; ++i) {
				if (selectedColumns[i]) {
					++selectedCount;
				}
			}

			// 选中的列合并为一列，放在第一个选中列的位置
			ColumnBean[] outputColumns = new ColumnBean[inputColumns.length - selectedCount + (selectedCount > 0 ? 1 : 0)];
			// The output drops the selected columns and adds one merged column when any is
			// selected. For example, inputs A,B,C,D with B and D selected give length 3: A, B_D,
			// C.
			int startOrder = -1;
			String newMergeColName = "";
			int j = 0;

			for(int i = 0; i < inputColumns.length && j < outputColumns.length; ++i) {
				if (selectedColumns[i]) {
					if (startOrder < 0) {
						startOrder = i;
						outputColumns[j++] = inputColumns[i].clone();
						newMergeColName = inputColumns[i].getName();
					} else {
						newMergeColName = newMergeColName + "_" + inputColumns[i].getName();
					}
				} else {
					outputColumns[j++] = inputColumns[i].clone();
				}
			}

			// startOrder is an input index, but no column before it was merged, so it equals the
			// output index of the first selected column.
			if (startOrder >= 0) {
				outputColumns[startOrder].setName(newMergeColName);
			}
			return outputColumns;
		} else {
			return super.transferColumn(inputColumns);
		}
	}

	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errorList = new ArrayList<String>();
		return errorList.toArray(new String[errorList.size()]);
	}
}
