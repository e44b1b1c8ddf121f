/*
 * DataSet subclass for DBF files that adds nothing to the base behaviour.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSetBean;

/**
 * dbf数据集
 * 
 */
public class DBFDataSet extends DataSet {

	public DBFDataSet(DataSetBean dataSetBean, DataSource dataSource) {
		super(dataSetBean, dataSource);
	}
}
