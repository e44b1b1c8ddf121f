/*
 * Pairs the id of a result statistics data set with an array of column expression strings, both
 * stored and returned by reference; unlike the other beans here, it does not extend BaseBean.
 */
package com.norrolix.etl.api.model;

public class WebServiceFlowStatisticsBean{

	/**
   	 * 结果统计数据集
   	 */
	private Long statisticsDataSetId;
	
	/**
     * 表达式
     */
    private String[] columnExpressions;

	public Long getStatisticsDataSetId() {
		return statisticsDataSetId;
	}

	public void setStatisticsDataSetId(Long statisticsDataSetId) {
		this.statisticsDataSetId = statisticsDataSetId;
	}

	public String[] getColumnExpressions() {
		return columnExpressions;
	}

	public void setColumnExpressions(String[] columnExpressions) {
		this.columnExpressions = columnExpressions;
	}
    
}
