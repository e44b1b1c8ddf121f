/*
 * Links a timestamp CDC data set bean to its base table, reusing that table's data source.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSetBean;

public class TimestampCDCDataSet extends CDCDataSet {
	public TimestampCDCDataSet(DataSetBean cdcDataSetBean, TableDataSet baseTableDataSet) {
		super(cdcDataSetBean,baseTableDataSet.getDataSource(),baseTableDataSet);
	}
}
