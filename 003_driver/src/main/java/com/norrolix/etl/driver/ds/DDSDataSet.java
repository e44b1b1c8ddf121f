/*
 * DataSet subclass for DDS data that adds nothing to the base behaviour.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSetBean;

/**
 * DDS数据集
 *
 */
public class DDSDataSet extends DataSet {

	public DDSDataSet(DataSetBean dataSetBean, DataSource dataSource) {
		super(dataSetBean, dataSource);
	}
}
