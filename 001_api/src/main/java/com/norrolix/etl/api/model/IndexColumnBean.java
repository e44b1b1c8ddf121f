/*
 * Names one column of an index or key. clone narrows the return type of SimpleBean's copy, so
 * callers need no cast.
 */
package com.norrolix.etl.api.model;

/**
 * 索引（主键、外键）中的一列
 */
public class IndexColumnBean extends SimpleBean {
	private static final long serialVersionUID = 3297618604591238473L;

	private String columnName;

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	@Override
	public IndexColumnBean clone() {
		return (IndexColumnBean) super.clone();
	}
}
