/*
 * Text data set type that only forwards its bean and source upward.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSetBean;

public class TxtDataset extends DataSet{
	public TxtDataset(DataSetBean bean,DataSource dataSource){
		super(bean,dataSource);
	}
}
