/*
 * Data set on a data source; both constructors delegate to the parent, then fix the type code.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSetBean;

public class MongoDBDataSet extends DataSet {
	
	public MongoDBDataSet(DataSource dataSource){
		this(new DataSetBean(),dataSource);
	}
	
	public MongoDBDataSet(DataSetBean dataSetBean,DataSource dataSource){
		super(dataSetBean,dataSource);
		setDataSetType((short) 27);
	}
	
}
