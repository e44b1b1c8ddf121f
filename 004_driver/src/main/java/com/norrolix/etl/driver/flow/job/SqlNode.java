/*
 * Describes a SQL script step in a job flow, keeping the chosen data source and the script text as
 * properties on the inherited activity bean. The data source is set by name but stored by id. Both
 * accessors therefore search the project's data sources through the flow's connection to translate
 * between name and id.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.ETLDriverException;
import com.norrolix.etl.driver.Job;
import com.norrolix.etl.driver.ds.DataSource;

public class SqlNode extends ControlFlowNode {
	
	
	public SqlNode(Job job) {
		super(job);
		activityBean.setFlowId(job.getFlowBean().getId());
		activityBean.setType("sqlScriptJob");
		activityBean.setName("SQL");
	}
	
	public SqlNode(ActivityBean activityBean, Job job) {
		super(activityBean, job);
	}
	//按名称设置数据源
	public void setDataSource(String dataSourceName) {
		// The first source whose name matches wins; if none matches, an ETLDriverException is
		// thrown and any previously stored id stays in place.
		DataSource[] dataSources = flow.getProject().getConnection().getDataSources((short) 101);
		DataSource dataSource = null;
		for (DataSource ds : dataSources) {
			if (StringUtil.equals(ds.getDataSourceBean().getDataSourceName(), dataSourceName)) {
				dataSource = ds;
				break;
			}
		}

		if (dataSource == null)
			throw new ETLDriverException("数据源" + dataSourceName + "不存在");

		activityBean.setProperty("DB_DATASOURCE_ID", String.valueOf(dataSource.getDataSourceBean().getId()));
	}

	public String getDataSource() {
		// Returns null both when no id was ever stored and when the stored id matches none of the
		// listed data sources.
		String dataSourceIdStr = (String) activityBean.getProperty("DB_DATASOURCE_ID");
		if (dataSourceIdStr == null)
			return null;
		Long dataSourceId = Long.valueOf(dataSourceIdStr);
		DataSource[] dataSources = flow.getProject().getConnection().getDataSources((short) 101);
		for (DataSource ds : dataSources) {
			if (ds.getDataSourceBean().getId() == dataSourceId)
				return ds.getDataSourceBean().getDataSourceName();
		}
		return null;
	}
	//输入SQL块内容
	public void setSqlScript(String sqlScript) {
		activityBean.setProperty("SQL_SCRIPT", sqlScript);
	}
	public String getSqlScript() {
		return (String) activityBean.getProperty("SQL_SCRIPT", "");
	}
}
