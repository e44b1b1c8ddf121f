/*
 * Groups per-column image resize entries into one transform rule, leaving the column layout
 * unchanged. Validation accepts only entries whose named input column is Binary or Blob, and
 * returns one message per failing entry.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 图像大小
 */
public class GraphResizeRuleBean extends TransformRuleBean {
	private static final long serialVersionUID = 8646600181755743361L;
	/**
	 * Starts as an empty array, and a null value is treated the same way in doValidate.
	 */
	private GraphResizeBean[] graphResizeBeans = new GraphResizeBean[0];

	public GraphResizeBean[] getGraphResizeBeans() {
		return graphResizeBeans;
	}

	public void setGraphResizeBeans(GraphResizeBean[] graphResizeBeans) {
		this.graphResizeBeans = graphResizeBeans;
	}

	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		return inputColumns;
	}

	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		List<String> errorList = new ArrayList<String>();
		if (this.graphResizeBeans == null || this.graphResizeBeans.length == 0) {
			return new String[0];
		}
		String fieldName = null;
		boolean found = false;
		for (GraphResizeBean savedGraphResizeBean : this.graphResizeBeans) {
			found = false;
			fieldName = savedGraphResizeBean.getColumnName();
			for (int i = 0; i < inputColumns.length; i++) {
				if (inputColumns[i].getName().equals(fieldName)) {
					found = true;
					// The empty branch is the accepted case, so only Binary and Blob columns add
					// no error.
					if (inputColumns[i].getDataType().equals(DataType.Binary)
							|| inputColumns[i].getDataType().equals(DataType.Blob)) {

					} else {
						// Unlike the other rules, this text is a literal rather than a Messages
						// key, so it reads the same in every locale.
						String errorStr = "字段类型应该binary或blob";
						errorList.add(errorStr);
					}
					break;
				}
			}
			// found is reset for each entry, so each unmatched column name adds its own message.
			if (!found) {
				String errorStr = "规则里面的列" + fieldName + ",在输入列不存在";
				errorList.add(errorStr);
			}
		}
		return errorList.toArray(new String[errorList.size()]);
	}
}
