/*
 * Binds a CDC data set bean to a base table, reusing that table's data source.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.DataSetBean;

public class ShadowCDCDataSet extends CDCDataSet {
	public ShadowCDCDataSet(DataSetBean dataSetBean, TableDataSet baseTableDataSet) {
		super(dataSetBean, baseTableDataSet.getDataSource(), baseTableDataSet);
	}
}
