/*
 * Base wrapper that pairs a data set bean with its owning data source and sends every operation to
 * the service named "DataSourceService" on that source's connection. Delete, modify, paged row
 * reads and row counts all fetch the service anew and pass the current bean, so the data source
 * and its connection must be set before any of them is called.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.DataSetBean;
import com.norrolix.etl.driver.ETLDriverException;

/**
 * DataSet 基类<br>
 *
 */
public class DataSet {
	private DataSetBean dataSetBean;
	private DataSource dataSource;

	public DataSet(DataSetBean dataSetBean, DataSource dataSource) {
		this.dataSetBean = dataSetBean;
		this.dataSource = dataSource;
	}

	public DataSetBean getDataSetBean() {
		return dataSetBean;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public void delete() {
		DataSourceService dataSourceService = (DataSourceService) dataSource.getConnection()
				.getService("DataSourceService");
		dataSourceService.deleteDataSet(dataSetBean);
	}

	/**
	 * The service is called before the field is replaced, so if the service throws, this object
	 * keeps the old bean.
	 */
	public void modify(DataSetBean newDataSetBean) {
		DataSourceService dataSourceService = (DataSourceService) dataSource.getConnection()
				.getService("DataSourceService");
		dataSourceService.modifyDataSet(newDataSetBean);
		this.dataSetBean = newDataSetBean;
	}
	/**
	 * 返回当前数据一组行数据
	 * @param offset     起始行数(从0开始)
	 * @param count      返回的行数
	 * @return 行数据
	 * @throws ETLDriverException offset小于0或count不大于0时
	 */
	public Object[][] getDataSetRows(long offset, int count) throws ETLDriverException {
		// The range is checked locally before any service lookup: offset 0 with count 50 passes,
		// while offset -1 or count 0 throws at once.
		if (offset < 0 || count <= 0) {
			throw new ETLDriverException("参数offset和count设置不对：offset = " + offset + ", count = " + count);
		}
		DataSourceService dataSourceService = (DataSourceService) dataSource.getConnection()
				.getService("DataSourceService");
		// Rows come back as one Object array per row, as the service builds them.
		return dataSourceService.getDataSetRows(dataSetBean, offset, count);
	}
	
	/**
	 * 返回当前数据集总行数
	 * @return 总行数
	 */
	public long getDataSetRowCount() {
		DataSourceService dataSourceService = (DataSourceService) dataSource.getConnection()
				.getService("DataSourceService");
		return dataSourceService.getDataSetRowCount(dataSetBean);
	}
}
