/*
 * Database data set that only forwards its bean and source to the parent.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.DataSetBean;

public class ViewDataSet extends DatabaseDataSet{

	public ViewDataSet(DataSetBean dataSetBean, DataSource dataSource) {
		super(dataSetBean, dataSource);
		
	}

}
