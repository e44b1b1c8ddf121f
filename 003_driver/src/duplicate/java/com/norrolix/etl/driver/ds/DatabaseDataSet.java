/*
 * Plain DataSet subclass that adds nothing to the base behaviour.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.DataSetBean;

/**
 * 数据库数据集
 * 
 */
public class DatabaseDataSet extends DataSet {

	public DatabaseDataSet(DataSetBean dataSetBean, DataSource dataSource) {
		super(dataSetBean, dataSource);
	}
}
