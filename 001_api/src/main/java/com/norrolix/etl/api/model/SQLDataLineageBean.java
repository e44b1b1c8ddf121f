/*
 * Carries the lineage result for one SQL statement. It holds the flow, activity and data source
 * ids, the SQL text, a list of column lineage pairs and an error message. All fields are plain
 * properties, and only the list starts non-null.
 */
package com.norrolix.etl.api.model;

import java.util.ArrayList;
import java.util.List;

public class SQLDataLineageBean {
	private Long flowId;
	private Long activityId;
	private Long dataSourceId;
	private String sql;
	/**
	 * Starts as an empty list, so pairs can be added at once. The getter returns this same list,
	 * so changes made through it alter the bean, and the setter may replace it with null.
	 */
	private List<SQLColumnLineageBean> columnLineages = new ArrayList<SQLColumnLineageBean>();
	/**
	 * Null until set, and nothing here ties it to the list being empty.
	 */
	private String errorInfo;
	
	public Long getFlowId() {
		return flowId;
	}

	public void setFlowId(Long flowId) {
		this.flowId = flowId;
	}

	public String getSql() {
		return sql;
	}
	
	public void setSql(String sql) {
		this.sql = sql;
	}

	public Long getActivityId() {
		return activityId;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	public Long getDataSourceId() {
		return dataSourceId;
	}

	public void setDataSourceId(Long dataSourceId) {
		this.dataSourceId = dataSourceId;
	}

	public List<SQLColumnLineageBean> getColumnLineages() {
		return columnLineages;
	}

	public void setColumnLineages(List<SQLColumnLineageBean> columnLineages) {
		this.columnLineages = columnLineages;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}
}
