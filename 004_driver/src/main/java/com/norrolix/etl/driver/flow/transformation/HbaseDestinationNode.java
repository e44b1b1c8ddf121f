/*
 * Holds the settings of an HBase destination step on its activity bean and works out the step's
 * default output columns from the selected dataset. Flag options are stored as the strings "true"
 * or "false" and read back with "false" as the fallback argument. The commit size is stored as an
 * Integer, with -1 as its fallback. getDefaultOutputColumns needs DATASET_ID and COLUMNS set
 * first, because it finds the dataset through the project's connection and then picks the named
 * columns.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.Transformation;

public class HbaseDestinationNode extends DataFlowNode {

	public HbaseDestinationNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("hbaseDestination");
		activityBean.setName("hbase目的");
	}

	public HbaseDestinationNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setDataSetId(long dataSetId) {
		activityBean.setProperty("DATASET_ID", dataSetId);
	}

	public long getDataSetId() {
		return (Long) activityBean.getProperty("DATASET_ID");
	}

	public void setColumns(String[] columns) {
		activityBean.setProperty("COLUMNS", columns);
	}

	public String[] getColumns() {
		return (String[]) activityBean.getProperty("COLUMNS");
	}
	public void setIgnoreCase(Boolean ignoreCase) {
		// String.valueOf on a null Boolean gives "null". getIgnoreCase later reads that as false,
		// because Boolean.valueOf returns true only for "true", ignoring case.
		activityBean.setProperty("IGNORE_CASE", String.valueOf(ignoreCase));
	}
	
	public Boolean getIgnoreCase() {
		return Boolean.valueOf((String) activityBean.getProperty("IGNORE_CASE", "false"));
	}
	
	public void setCdcMode(Boolean cdcMode) {
		activityBean.setProperty("CDC_MODE", String.valueOf(cdcMode));
	}
	
	public Boolean getCdcMode() {
		return Boolean.valueOf((String) activityBean.getProperty("CDC_MODE", "false"));
	}
	
	public void setOptColumnName(String optColumnName) {
		activityBean.setProperty("CDC_OPT_COLUMN_NAME", optColumnName);
	}
	
	public String getOptColumnName() {
		return (String) activityBean.getProperty("CDC_OPT_COLUMN_NAME", "");
	}
	
	public void setCustomCommitSize(Boolean customCommitSize) {
		activityBean.setProperty("CUSTOM_COMMIT_SIZE", String.valueOf(customCommitSize));
	}
	
	public Boolean getCustomCommitSize() {
		return Boolean.valueOf((String) activityBean.getProperty("CUSTOM_COMMIT_SIZE", "false"));
	}
	
	public void setCommitSize(int commitSize) {
		activityBean.setProperty("COMMIT_SIZE", commitSize);
	}
	
	public int getCommitSize() {
		// -1 is the fallback passed when COMMIT_SIZE is read. The value unboxes cleanly only if
		// the stored object is an Integer.
		return (Integer) activityBean.getProperty("COMMIT_SIZE", Integer.valueOf(-1));
	}
	
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		Connection connection = flow.getProject().getConnection();
		// This reads the raw property rather than calling getDataSetId, so a null id is handed to
		// findDataSetBean instead of failing on unboxing here.
		Long dataSetId = (Long) activityBean.getProperty("DATASET_ID");
		DataSetBean dataSetBean = connection.findDataSetBean(dataSetId);
		String[] columnNames = (String[]) activityBean.getProperty("COLUMNS");
		return dataSetBean.getSelectedColumns(columnNames);
	}
}
