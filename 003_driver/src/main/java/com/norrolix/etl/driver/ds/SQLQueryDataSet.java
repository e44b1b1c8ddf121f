/*
 * Wraps a query data set bean and its owning data source, adding no behaviour.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSetBean;

public class SQLQueryDataSet extends DatabaseDataSet {
	public SQLQueryDataSet(DataSetBean dataSetBean, DataSource dataSource) {
		super(dataSetBean, dataSource);
	}
}
