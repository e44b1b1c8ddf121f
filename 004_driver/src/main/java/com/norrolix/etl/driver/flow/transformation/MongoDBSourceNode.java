/*
 * Holds the settings of a step that reads rows from MongoDB, keeping the dataset id and the chosen
 * column names as properties on the inherited activity bean. Its default output columns are
 * resolved at call time from the dataset definition found through the project's connection.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.Transformation;

public class MongoDBSourceNode extends DataFlowNode {

	/**
	 * A new node takes the transformation's id as its flow id and the type "mongoDBSource".
	 */
	public MongoDBSourceNode(Transformation transformation) {
		super(transformation);
		this.activityBean.setFlowId(transformation.getTransformationBean().getId());
		this.activityBean.setType("mongoDBSource");
		this.activityBean.setName("mongoDB源");
	}

	public MongoDBSourceNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setDataSetId(long dataSetId) {
		this.activityBean.setProperty("DATASET_ID", dataSetId);
	}

	public long getDataSetId() {
		return ((Long) this.activityBean.getProperty("DATASET_ID")).longValue();
	}

	public void setColumns(String[] columns) {
		this.activityBean.setProperty("COLUMNS", columns);
	}

	public String[] getColumns() {
		return (String[]) this.activityBean.getProperty("COLUMNS");
	}

	/**
	 * Looks the dataset up by its stored id through the project connection, then asks that dataset
	 * for just the named columns, so the dataset id must be set and the flow attached to a project
	 * first.
	 */
	public ColumnBean[] getDefaultOutputColumns() {
		Long dataSetId = (Long) this.activityBean.getProperty("DATASET_ID");
		Connection connection = this.flow.getProject().getConnection();
		DataSetBean dataSetBean = connection.findDataSetBean(dataSetId);
		String[] columnNames = (String[]) this.activityBean.getProperty("COLUMNS");
		return dataSetBean.getSelectedColumns(columnNames);
	}
}
