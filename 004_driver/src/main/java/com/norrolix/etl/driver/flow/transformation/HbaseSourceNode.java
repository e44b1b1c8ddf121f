/*
 * Describes an HBase source step, keeping the dataset id, the chosen columns, a filter type and an
 * array of HBase filter beans as activity bean properties. Default output columns come from
 * resolving DATASET_ID through the project's connection to a dataset bean, then selecting the
 * columns named in COLUMNS. Both properties must therefore be set before the flow asks for
 * columns.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.HbaseFilterBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.Transformation;

public class HbaseSourceNode extends DataFlowNode {

	public HbaseSourceNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("hbaseSource");
		activityBean.setName("hbase源");
	}

	public HbaseSourceNode(ActivityBean activityBean, Transformation transformation) {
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

	public void setFilterType(String filterType) {
		activityBean.setProperty("FILTER_TYPE", filterType);
	}

	/**
	 * Reads the FILTER_TYPE key written by setFilterType and returns the string as stored, with no
	 * validation.
	 */
	public String getFiltertype() {
		return (String) activityBean.getProperty("FILTER_TYPE");
	}

	public void setFilters(HbaseFilterBean[] filters) {
		activityBean.setProperty("FILTERS", filters);
	}

	public HbaseFilterBean[] getFilters() {
		return (HbaseFilterBean[]) activityBean.getProperty("FILTERS");
	}
	
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		Connection connection = flow.getProject().getConnection();
		// This is a raw property read, so a null id goes on to findDataSetBean instead of throwing
		// here, as getDataSetId would.
		Long dataSetId = (Long) activityBean.getProperty("DATASET_ID");
		DataSetBean dataSetBean = connection.findDataSetBean(dataSetId);
		String[] columnNames = (String[]) activityBean.getProperty("COLUMNS");
		return dataSetBean.getSelectedColumns(columnNames);
	}
}
