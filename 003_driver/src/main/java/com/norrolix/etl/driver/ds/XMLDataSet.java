/*
 * XML data set type adding nothing beyond the parent constructor call.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSetBean;

public class XMLDataSet  extends DataSet{
	public XMLDataSet(DataSetBean dataSetBean, DataSource dataSource) {
		super(dataSetBean, dataSource);
	}
}
