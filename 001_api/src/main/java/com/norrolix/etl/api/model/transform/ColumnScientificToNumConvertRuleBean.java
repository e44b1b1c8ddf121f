/*
 * Gathers per-column scientific-notation conversion settings for a transform rule that keeps the
 * column layout unchanged and returns no validation result.
 */
package com.norrolix.etl.api.model.transform;

import com.norrolix.etl.api.model.ColumnBean;

import java.util.ArrayList;
import java.util.List;

public class ColumnScientificToNumConvertRuleBean extends TransformRuleBean {
	private static final long serialVersionUID = -8718360377505925503L;
	private List<ColumnScientificToNumConvertBean> columnScientificToNumConvertBeans;
	public List<ColumnScientificToNumConvertBean> getColumnScientificToNumConvertBeans() {
		return columnScientificToNumConvertBeans;
	}
	public void setColumnScientificToNumConvertBeans(List<ColumnScientificToNumConvertBean> columnScientificToNumConvertBeans) {
		this.columnScientificToNumConvertBeans = columnScientificToNumConvertBeans;
	}
	/**
	 * Lazily creates the list so the first add works on a fresh rule; entries are appended in call
	 * order and never deduplicated.
	 */
	public void addColumnScientificToNumConvertBean(ColumnScientificToNumConvertBean bean) {
		if (columnScientificToNumConvertBeans == null) {
			this.columnScientificToNumConvertBeans = new ArrayList<ColumnScientificToNumConvertBean>();
		}
		this.columnScientificToNumConvertBeans.add(bean);
	}
	
	@Override
	public ColumnBean[] transferColumn(ColumnBean[] inputColumns) {
		return inputColumns;
	}

	@Override
	public String[] doValidate(ColumnBean[] inputColumns) {
		// Null here means no error array at all, unlike rules that return an empty array.
		return null;
	}
}
