/*
 * Binds a trigger-type CDC data set bean to its base table and that table's data source.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.DataSetBean;

public class TriggerCDCDataSet extends CDCDataSet {

	public TriggerCDCDataSet(DataSetBean cdcDataSetBean, TableDataSet baseTableDataSet) {
		super(cdcDataSetBean,baseTableDataSet.getDataSource(),baseTableDataSet);
	}


}
