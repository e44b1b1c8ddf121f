/*
 * Describes an SQL step by storing a data source name and SQL text as string properties of an
 * ActivityBean, which is either created for a job or wrapped from an existing bean.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

public class SqlNode extends ControlFlowNode {

	public SqlNode(Job job) {
		super(job);
		// 创建ActivityBean对象
		activityBean = new ActivityBean("SQL", "SQL");
		activityBean.setFlowId(job.getFlowBean().getId());
	}
	
	public SqlNode(ActivityBean activityBean,Job job){
		super(activityBean,job);
	}
	
	/**
	 * Only the data source's name is kept here, not a connection.
	 */
	public void setDataSource(String dataSourceName) {
		activityBean.setProperty("DATASOURCE_NAME", dataSourceName);
	}
	
	public String  getDataSource() {
		return (String) activityBean.getProperty("DATASOURCE_NAME");
	}
	
	public void setSqlText(String sqlText) {
		activityBean.setProperty("SQL_TEXT", sqlText);
	}
	
	public String getSqlText() {
		return (String) activityBean.getProperty("SQL_TEXT");
	}
	
}
