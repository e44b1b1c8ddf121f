/*
 * Table administration against a DataSourceBean and row reads from a DataSetBean. The read methods
 * page with a long start row and an int row count.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;

import java.util.List;

public interface HbaseDataSourceService {
	boolean pingDataSource(DataSourceBean bean);
	String[] getHbaseTables(DataSourceBean bean);
	List<String> getFamilys(DataSourceBean bean, String tableName);
	boolean doesTableExist(DataSourceBean bean, String tableName);
	void createTable(DataSourceBean bean, DataSetBean set);
	void dropTable(DataSourceBean bean, String tableName);
	Object[][] getDataSetRows(DataSetBean set, long startRow, int rowCount);
	/**
	 * Returns a list of String arrays, not the Object matrix that getDataSetRows returns.
	 */
	List<String[]> getColumnInfo(DataSetBean set, long startRow,
			int rowCount);
}
