/*
 * Represents a database view as a dataset: the DatabaseDataSource constructors mark it type 2,
 * while the DataSource constructor keeps whatever type the supplied bean already holds.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSetBean;

public class ViewDataSet extends DatabaseDataSet {

    public ViewDataSet(DatabaseDataSource dataSource) {
        this(new DataSetBean(),dataSource);
    }

    public ViewDataSet(DataSetBean dataSetBean, DatabaseDataSource dataSource) {
        super(dataSetBean, dataSource);
        setDataSetType((short) 2);
    }

	public ViewDataSet(DataSetBean dataSetBean, DataSource dataSource) {
		super(dataSetBean, dataSource);
		
	}

}
