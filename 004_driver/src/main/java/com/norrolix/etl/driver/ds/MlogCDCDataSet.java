/*
 * Change-capture data set built over a table data set and sharing that table's data source.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSetBean;

public class MlogCDCDataSet extends CDCDataSet {

	public MlogCDCDataSet(TableDataSet baseTableDataSet) {
		this(new DataSetBean(),baseTableDataSet);
	}

	public MlogCDCDataSet(DataSetBean cdcDataSetBean, TableDataSet baseTableDataSet) {
		// The cast throws ClassCastException unless the table's source is a DatabaseDataSource.
		super(cdcDataSetBean, (DatabaseDataSource)baseTableDataSet.getDataSource(), baseTableDataSet);
		setDataSetType((short) 33);
		
	}

}
