/*
 * Holds the settings of a step that reads rows from Redis: dataset id, chosen columns, key, and a
 * range start and stop, each kept as an activityBean property. Its output columns are resolved
 * through the project's connection by looking up the dataset and selecting the named columns, so
 * DATASET_ID and COLUMNS must be set first.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.Transformation;

public class RedisSourceNode extends DataFlowNode {
	public RedisSourceNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("redisSource");
		activityBean.setName("redis源");

	}

	public RedisSourceNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setDataSetId(long dataSetId) {
		activityBean.setProperty("DATASET_ID", dataSetId);
	}
	public long getDataSetId() {
		// Unboxing the cast value means that a null DATASET_ID throws NullPointerException rather
		// than returning a number.
		return (Long) activityBean.getProperty("DATASET_ID");
	}

	public void setColumns(String[] columns) {
		activityBean.setProperty("COLUMNS", columns);
	}

	public String[] getColumns() {
		return (String[]) activityBean.getProperty("COLUMNS");
	}
	public void setRedisKey(String key){
		activityBean.setProperty("REDIS_KEY",key);
	}
	public String getRedisKey(){
		return (String) activityBean.getProperty("REDIS_KEY");
	}
	public void setRangeStart(String rangeStart){
		activityBean.setProperty("RANGE_START", rangeStart);
	}
	public String getRangeStart(){
		return (String) activityBean.getProperty("RANGE_START");
	}
	public void setRangeStop(String rangeStop){
		activityBean.setProperty("RANGE_STOP", rangeStop);
	}
	public String getRangeStop(){
		return (String) activityBean.getProperty("RANGE_STOP");
	}

	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		// Goes through the flow, the project and the connection to fetch the DataSetBean for
		// DATASET_ID, then asks it for the columns listed in COLUMNS. Which columns come back, and
		// in what order, is decided by getSelectedColumns.
		Connection connection=flow.getProject().getConnection();
		Long dataSetId = (Long) activityBean.getProperty("DATASET_ID");
		DataSetBean dataSetBean = connection.findDataSetBean(dataSetId);
		String[] columnNames = (String[])activityBean.getProperty("COLUMNS");
		return dataSetBean.getSelectedColumns(columnNames);
	}
}
