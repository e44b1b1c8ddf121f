/*
 * Links a statistics data set id to a column expressions string under its own id. TABLE_COLUMNS
 * and OBJECT_COLUMNS pair database columns with bean properties by position.
 */
package com.norrolix.etl.api.model;

public class WebServiceFlowStatisticsBean {

	public static String TABLE_COLUMNS = "ID,STATISTICS_DATASET_ID,COLUMN_EXPRESSIONS";
	public static String OBJECT_COLUMNS = "id,statisticsDataSetId,columnExpressions";
	
	/**
	 * Boxed Long rather than long, so an unset id stays null instead of 0.
	 */
	private Long id;
	private Long statisticsDataSetId;
	private String columnExpressions;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getStatisticsDataSetId() {
		return statisticsDataSetId;
	}
	public void setStatisticsDataSetId(Long statisticsDataSetId) {
		this.statisticsDataSetId = statisticsDataSetId;
	}
	public String getColumnExpressions() {
		return columnExpressions;
	}
	public void setColumnExpressions(String columnExpressions) {
		this.columnExpressions = columnExpressions;
	}
	
	
}
