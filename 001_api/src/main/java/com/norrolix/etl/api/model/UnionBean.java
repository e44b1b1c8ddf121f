/*
 * Maps one output column of a union to its match entries, each of which names a source ID and the
 * column to take from that source.
 */
package com.norrolix.etl.api.model;

/**
 * @description: 合并匹配字段
 */
public class UnionBean extends SimpleBean {

	/**
	 * 默认序列号
	 */
	private static final long serialVersionUID = -4951217227452871312L;

	private String columnName; // 合并字段名称
	/**
	 * The array is stored and returned as given and is null until it is set.
	 */
	private UnionMatchBean[] unionMatchBeans; // 合并匹配字段

	/**
	 * 获取合并字段名称。
	 */
	public String getColumnName() {
		return columnName;
	}

	/**
	 * 设置合并字段名称。
	 */
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	/**
	 * 获取合并匹配字段。
	 */
	public UnionMatchBean[] getUnionMatchBeans() {
		return unionMatchBeans;
	}

	/**
	 * 设置合并匹配字段。
	 */
	public void setUnionMatchBeans(UnionMatchBean[] unionMatchBeans) {
		this.unionMatchBeans = unionMatchBeans;
	}

}
