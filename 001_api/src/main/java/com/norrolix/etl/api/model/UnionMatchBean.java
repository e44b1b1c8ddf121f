/*
 * Pairs a source ID with a column name in that source, forming the match entry that UnionBean
 * holds in its array.
 */
package com.norrolix.etl.api.model;

/**
 * @description: 合并匹配字段
 */
public class UnionMatchBean extends SimpleBean {

	/**
	 * 默认序列
	 */
	private static final long serialVersionUID = -5830792889357655431L;

	/**
	 * Defaults to 0 when not set.
	 */
	private long sourceId; // 匹配源ID
	private String matchColumnName; // 匹配字段名称

	/**
	 * 获取匹配字段名称。
	 */
	public String getMatchColumnName() {
		return matchColumnName;
	}

	/**
	 * 设置匹配字段名称。
	 */
	public void setMatchColumnName(String matchColumnName) {
		this.matchColumnName = matchColumnName;
	}

	/**
	 * 获取匹配源ID。
	 */
	public long getSourceId() {
		return sourceId;
	}

	/**
	 * 设置匹配源ID。
	 */
	public void setSourceId(long sourceId) {
		this.sourceId = sourceId;
	}
}
