/*
 * Configures a data flow node that reads rows from a table or view data set. As with other nodes,
 * its settings are properties on the ActivityBean. They cover the data set id, the selected
 * columns, and a list of dynamic table sets built from data source, catalog, schema and filters.
 * Output columns are found by looking up the data set through the project's DataSourceService,
 * with this node's bean passed along, and keeping the selected column names.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataSetBean;
import com.norrolix.etl.api.model.DynamicTableFilterBean;
import com.norrolix.etl.api.model.DynamicTableSetBean;
import com.norrolix.etl.driver.Transformation;

public class TableSourceNode extends DataFlowNode {

	public TableSourceNode(Transformation transformation) {
		// The base class gets no bean, so one is created here with type "tableSource" and tied to
		// the transformation bean's id.
		super(null, transformation);
		activityBean = new ActivityBean();
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("tableSource");

		activityBean.setName("表/视图");
	}

	public TableSourceNode(ActivityBean activityBean,
			Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setDataSetId(long dataSetId) {
		activityBean.setProperty("DATASET_ID", dataSetId);
	}

	public long getDataSetId() {
		return (Long) activityBean.getProperty("DATASET_ID",
				-1L);
	}

	public void setSelectedColumns(String[] selectedColumns) {
		activityBean.setProperty("COLUMNS", selectedColumns);
	}

	public String[] getSelectedColumns() {
		return (String[]) activityBean.getProperty("COLUMNS",
				new String[0]);
	}

	public void setTableSetConfig(boolean tableSetConfig) {
		activityBean.setProperty("TABLE_SET_CONFIG",
				tableSetConfig);
	}

	public boolean isTableSetConfig() {
		return (Boolean) activityBean
				.getProperty("TABLE_SET_CONFIG", false);
	}

	public void setTableSets(DynamicTableSetBean[] tableSets) {
		activityBean.setProperty("TABLE_SET", tableSets);
	}

	/**
	 * Appends one table set built from the arguments after the existing ones. For example, two
	 * existing sets give a new array of length 3 with the new set at index 2. When no sets are
	 * stored yet, the result holds only the new one.
	 */
	public void addTableSets(String dataSourceName, String catalogName,
			String schemaName, DynamicTableFilterBean[] filters) {

		DynamicTableSetBean[] oldDynamicTableSetBeans = getTableSets();
		DynamicTableSetBean[] newDynamicTableSetBeans = new DynamicTableSetBean[oldDynamicTableSetBeans == null ? 1
				: (oldDynamicTableSetBeans.length + 1)];

		if (oldDynamicTableSetBeans != null)
			System.arraycopy(oldDynamicTableSetBeans, 0, newDynamicTableSetBeans, 0,
					oldDynamicTableSetBeans.length);

		newDynamicTableSetBeans[newDynamicTableSetBeans.length - 1] = new DynamicTableSetBean();
		newDynamicTableSetBeans[newDynamicTableSetBeans.length - 1]
				.setCatalogName(catalogName);
		newDynamicTableSetBeans[newDynamicTableSetBeans.length - 1]
				.setDataSourceName(dataSourceName);
		newDynamicTableSetBeans[newDynamicTableSetBeans.length - 1]
				.setSchemaName(schemaName);
		newDynamicTableSetBeans[newDynamicTableSetBeans.length - 1].setFilters(filters);

		setTableSets(newDynamicTableSetBeans);
	}

	/**
	 * No default is supplied, so this returns null until sets are stored; addTableSets handles
	 * that case.
	 */
	public DynamicTableSetBean[] getTableSets() {
		return (DynamicTableSetBean[]) activityBean
				.getProperty("TABLE_SET");
	}

	public void setDynamicProcess(boolean dynamicProcess) {
		activityBean.setProperty("DYNAMIC_PROCESS",
				dynamicProcess);
	}

	public boolean isDynamicProcess() {
		return (Boolean) activityBean
				.getProperty("DYNAMIC_PROCESS", false);
	}

	/**
	 * The result is empty when the data set id is absent or -1, when COLUMNS was never set, or
	 * when the lookup finds no data set. The lookup runs before COLUMNS is checked. Neither
	 * property is read with a default, which is why each is checked for null here.
	 */
	@Override
	public ColumnBean[] getDefaultOutputColumns() {

		Long dataSetId = (Long) activityBean
				.getProperty("DATASET_ID");
		if (dataSetId == null || dataSetId == -1L) {
			return new ColumnBean[0];
		} else {
			DataSourceService dataSourceService = (DataSourceService) getFlow()
					.getProject().getConnection()
					.getService("DataSourceService");

			DataSetBean dataSetBean = dataSourceService.findDataSet(
					dataSetId.longValue(), activityBean);
			String[] columnNames = (String[]) activityBean
					.getProperty("COLUMNS");
			if (columnNames == null) {
				return new ColumnBean[0];
			}
			if (dataSetBean != null) {
				return dataSetBean.getSelectedColumns(columnNames);
			}

			return new ColumnBean[0];
		}
	}

}
