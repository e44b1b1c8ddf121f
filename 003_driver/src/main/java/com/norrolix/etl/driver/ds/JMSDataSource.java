/*
 * Adds and looks up data sets for this source through the DataSourceService fetched from the
 * connection on each call, returning raw beans rather than wrapper objects.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;

/**
 *JMSDataSource 是JMS数据连接
 */
public class JMSDataSource extends DataSource {
	public JMSDataSource(Connection connection, DataSourceBean dataSourceBean) {
		super(connection, dataSourceBean);
	}

	/**
	 * 添加DatasSet
	 */
	public DataSetBean addDataSet(DataSetBean dataSetBean) {
		DataSourceService dataSourceService = (DataSourceService) connection.getService("DataSourceService");
		return dataSourceService.addDataSet(dataSetBean);
	}

	/**
	 * 通过DataSetBean的标识查找DataSet
	 */
	public DataSetBean findDataSet(DataSetBean dataSetBean) {
		DataSourceService dataSourceService = (DataSourceService) connection.getService("DataSourceService");
		// Only the argument's id is used; its other fields play no part in the lookup.
		return dataSourceService.findDataSet(dataSetBean.getId());
	}

	/**
	 * 唯一标识查找DataSet
	 */
	public DataSetBean findDataSetBean(long id) {
		DataSourceService dataSourceService = (DataSourceService) connection.getService("DataSourceService");
		return dataSourceService.findDataSet(id);
	}

	/**
	 * 通过名称查找DataSet
	 */
	public DataSetBean findDataSet(String jmsDataSetName) {
		// Null or empty names return null without calling the service.
		if ((jmsDataSetName == null) || "".equals(jmsDataSetName)) {
			return null;
		}
		DataSourceService dataSourceService = (DataSourceService) connection.getService("DataSourceService");
		DataSetBean[] dataSetBeans = dataSourceService.getDataSetBeans(this.getDataSourceBean());
		for (DataSetBean dataSetBean : dataSetBeans) {
			// Beans are scanned in the order the service returns them, and the first whose name
			// equals the argument exactly, case included, wins; no match gives null.
			if (dataSetBean.getDataSetName().equals(jmsDataSetName)) {
				return dataSetBean;
			}
		}
		return null;
	}

}
