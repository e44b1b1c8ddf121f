/*
 * Data set wrapping a bean and its data source; the constructor fixes a type code, and the id is
 * read straight from the bean.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSetBean;

public class HBaseDataSet extends DataSet{

	public HBaseDataSet(DataSource dataSource){
		this(new DataSetBean(),dataSource);
	}
	
	public HBaseDataSet(DataSetBean dataSetBean,DataSource dataSource){
		super(dataSetBean,dataSource);
		setDataSetType((short) 2004);
	}
	
	public long getId() {
		return getDataSetBean().getId();
	}

	
	
}
