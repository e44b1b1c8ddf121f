/*
 * Pairs a data source id with the SQL text to run on it; dataSourceId reads 0 until set, and the
 * SQL is stored unchecked.
 */
package com.norrolix.etl.api.model;

/**
 * 由SQL语句取值：在指定数据源上执行的查询
 */
public class SQLValueBean extends SimpleBean {
	private static final long serialVersionUID = -5169432711745020583L;

	private long dataSourceId;

	private String sql;

	public long getDataSourceId() {
		return dataSourceId;
	}

	public void setDataSourceId(long dataSourceId) {
		this.dataSourceId = dataSourceId;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}
}
