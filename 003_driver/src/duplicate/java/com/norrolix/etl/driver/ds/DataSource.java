/*
 * Holds a connection and a data source bean, and turns data set ids into typed data set wrappers
 * by asking the connection's "DataSourceService" for the stored bean. Data sets built here get
 * this object as their source, so they reach the same connection for later calls.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.DataSetBean;
import com.norrolix.etl.api.model.DataSourceBean;
import com.norrolix.etl.driver.Connection;

/**
 * DataSource<br>
 *
 */
public class DataSource {

	protected DataSourceBean dataSourceBean;
	protected Connection connection;

	public DataSource(Connection connection, DataSourceBean dataSourceBean) {
		this.connection = connection;
		this.dataSourceBean = dataSourceBean;
	}
	
	/**
	 * Leaves both fields null, so getConnection and findDataSet need a subclass or other code to
	 * set the connection first.
	 */
	public DataSource() {
		
	}

	public DataSourceBean getDataSourceBean() {
		return dataSourceBean;
	}

	public Connection getConnection() {
		return connection;
	}
	
	/**
	 * Type 1 builds a TableDataSet, 2 a ViewDataSet and 3 an SQLQueryDataSet; an unknown id or any
	 * other type code gives null.
	 */
	public DataSet findDataSet(long id){
		DataSourceService service = (DataSourceService)connection.getService("DataSourceService");
		DataSetBean dataSetBean = service.findDataSet(id);
		if (dataSetBean != null) {
			if (dataSetBean.getDataSetType() == 1) {
				return new TableDataSet(dataSetBean, this);
			} else if (dataSetBean.getDataSetType() == 2) {
				return new ViewDataSet(dataSetBean, this);
			} else if (dataSetBean.getDataSetType() == 3) {
				return new SQLQueryDataSet(dataSetBean, this);
			}
		}
		return null;
	}
}
