/*
 * Holds the settings of a step whose type is set to "elasticsearchDestination". Each setting is
 * stored in the node's ActivityBean under a fixed key such as INDEX or WRITE_MODE and read back by
 * the matching getter. The bean's property map is the only state these accessors share. One
 * constructor creates a new activity tied to the transformation's id, and the other adopts an
 * existing ActivityBean unchanged.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.Transformation;

public class ElasticSearchDestinationNode extends DataFlowNode {

	/**
	 * The flow id is set after super so the new activity is attached to this transformation; the
	 * type tag and display name follow.
	 */
	public ElasticSearchDestinationNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("elasticsearchDestination");
		activityBean.setName("elasticsearch装载");
	}

	public ElasticSearchDestinationNode(ActivityBean activityBean,
			com.norrolix.etl.driver.Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setDataSourceId(long dataSourceId) {
		activityBean.setProperty("DATASOURCE_ID", dataSourceId);
	}
	
	public long getDataSourceId() {
		return activityBean.getProperty("DATASOURCE_ID");
	}

	public void setIndex(String index) {
		activityBean.setProperty("INDEX", index);
	}
	
	public String getIndex() {
		return activityBean.getProperty("INDEX");
	}

	public void setType(String type) {
		activityBean.setProperty("TYPE", type);
	}
	
	public String getType() {
		return activityBean.getProperty("TYPE");
	}
	
	/**
	 * Stores the batch size as a String under BATCH_SIZE, the same key getBatchSize reads.
	 */
	public void setBatcSize(String batchSize) {
		activityBean.setProperty("BATCH_SIZE", batchSize);
	}
	
	public String getBatchSize() {
		return activityBean.getProperty("BATCH_SIZE");
	}
	
	public void setColumns(String[] columns) {
		activityBean.setProperty("COLUMNS", columns);
	}
	
	public String[] getColumns() {
		return (String[]) activityBean.getProperty("COLUMNS");
	}
	
	public void setKeyColumns(String[] keyColumns) {
		activityBean.setProperty("KEY_COLUMNS", keyColumns);
	}
	
	public String[] getKeyColumns() {
		return (String[]) activityBean.getProperty("KEY_COLUMNS");
	}

	/**
	 * The version column is kept as a String array, like the key columns, so more than one name
	 * can be stored.
	 */
	public void setVersionColumn(String[] versionColumn) {
		activityBean.setProperty("VERSION_COLUMN", versionColumn);
	}
	
	public String[] getVersionColumn() {
		return (String[]) activityBean.getProperty("VERSION_COLUMN");
	}

	public void setWriteMode(String writeMode) {
		activityBean.setProperty("WRITE_MODE", writeMode);
	}
	
	public String getWriteMode() {
		return activityBean.getProperty("WRITE_MODE");
	}
	
	public void setNestedField(String nestedField) {
		activityBean.setProperty("NESTED_FIELD", nestedField);
	}
	
	public String getNestedField() {
		return activityBean.getProperty("NESTED_FIELD");
	}
	
	
	/**
	 * Adds no behaviour: the output columns come from DataFlowNode.
	 */
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		return super.getDefaultOutputColumns();
	}
	
	
}
