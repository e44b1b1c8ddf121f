/*
 * Holds the settings of a step that writes rows into MongoDB: target dataset, columns, an update
 * flag, an array name, batching options and condition columns, all kept as properties on the
 * inherited activity bean. Output columns come unchanged from the parent class.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.Transformation;

public class MongoDBDestinationNode extends DataFlowNode {

	/**
	 * A new node takes the transformation's id as its flow id and the type "mongoDBDestination".
	 */
	public MongoDBDestinationNode(Transformation transformation) {
		super(transformation);
		this.activityBean.setFlowId(transformation.getTransformationBean().getId());
		this.activityBean.setType("mongoDBDestination");
		this.activityBean.setName("mongoDB装载");
	}

	public MongoDBDestinationNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setDataSetId(long dataSetId) {
		this.activityBean.setProperty("DATASET_ID", dataSetId);
	}

	public long getDataSetId() {
		// No default is passed, so the dataset id must be set before this is read.
		return ((Long) this.activityBean.getProperty("DATASET_ID")).longValue();
	}

	public void setColumns(String[] columns) {
		this.activityBean.setProperty("COLUMNS", columns);
	}

	public String[] getColumns() {
		return (String[]) this.activityBean.getProperty("COLUMNS");
	}

	public void setWriteUpdate(boolean writeUpdate) {
		this.activityBean.setProperty("WRITE_UPDATE", writeUpdate);
	}

	public boolean getWriteUpdate() {
		// Both boolean getters pass no default, so their flags must be set before they are read.
		return ((Boolean) this.activityBean.getProperty("WRITE_UPDATE")).booleanValue();
	}

	public void setArrayName(String arrayName) {
		this.activityBean.setProperty("ARRAY_NAME", arrayName);
	}

	public String getArrayName() {
		return (String) this.activityBean.getProperty("ARRAY_NAME");
	}

	public void setBatchCommit(boolean batchCommit) {
		this.activityBean.setProperty("BATCH_COMMIT", batchCommit);
	}

	public boolean getBatchCommit() {
		return ((Boolean) this.activityBean.getProperty("BATCH_COMMIT")).booleanValue();
	}

	public void setBatchCount(String batchCount) {
		// The batch count is stored as a string, not a number.
		this.activityBean.setProperty("BATCH_COUNT", batchCount);
	}

	public String getBatchCount() {
		return (String) this.activityBean.getProperty("BATCH_COUNT");
	}

	public void setConditionColumns(String[] conditionColumns) {
		this.activityBean.setProperty("CONDITION_COLUMNS", conditionColumns);
	}

	public String[] getConditionColumns() {
		return (String[]) this.activityBean.getProperty("CONDITION_COLUMNS");
	}

	/**
	 * Delegates straight to the parent, so this node adds nothing to its output schema.
	 */
	public ColumnBean[] getDefaultOutputColumns() {
		return super.getDefaultOutputColumns();
	}
}
