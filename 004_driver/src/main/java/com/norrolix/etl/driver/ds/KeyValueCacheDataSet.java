/*
 * Data set whose constructors set a fixed type code; the one-argument form starts from a new empty
 * bean.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSetBean;

public class KeyValueCacheDataSet extends DataSet {

	
	public KeyValueCacheDataSet(DataSource dataSource) {
		this(new DataSetBean(),dataSource);
	}
	

	public KeyValueCacheDataSet(DataSetBean dataSetBean,DataSource dataSource) {
		super(dataSetBean, dataSource);
		setDataSetType((short) 2001);
	}

	
}
