/*
 * Holds the settings of a step that loads rows into Redis: dataset id, columns, key, valid time,
 * redis type and whether to cover existing data. Each is stored as an activityBean property. A new
 * step is stamped with the transformation's id, type tag and display name, while a loaded
 * ActivityBean is used as it is.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.Transformation;

public class RedisDestinationNode extends DataFlowNode {
	public RedisDestinationNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("redisDestination");
		activityBean.setName("redis装载");
	}

	public RedisDestinationNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}
	public void setDataSetId(long dataSetId) {
		activityBean.setProperty("DATASET_ID", dataSetId);
	}
	public long getDataSetId() {
		// Unboxing the cast value means that a null DATASET_ID throws NullPointerException instead
		// of returning a number; getCoverData behaves the same way for a null COVER_DATA.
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

	public void setValidTime(String  validTime){
		activityBean.setProperty("VALID_TIME",validTime);
	}
	public String getValidTime(){
		return (String) activityBean.getProperty("VALID_TIME");
	}
	public void setRedisType(String redisType){
		activityBean.setProperty("REDIS_TYPE",redisType);
	}
	public String getRedisType(){
		return (String) activityBean.getProperty("REDIS_TYPE");
	}

	public void setCoverData(boolean coverData) {
		activityBean.setProperty("COVER_DATA", coverData);
	}
	public boolean getCoverData(){
		return (Boolean) activityBean.getProperty("COVER_DATA");
	}

	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		// Output columns come from DataFlowNode's default, with nothing added for this step.
		return super.getDefaultOutputColumns();
	}
}
