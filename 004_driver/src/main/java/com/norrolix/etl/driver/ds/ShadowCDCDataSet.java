package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSetBean;

/**
 * The CDC data set build from table, message queue.
 */
public class ShadowCDCDataSet extends CDCDataSet{

	/**
	 * Create a ShadowCDCDataSet.
	 * 
	 * @param baseTableDataSet the table data set this cdc data set is built on
	 */
	public ShadowCDCDataSet(TableDataSet baseTableDataSet) {
		this(new DataSetBean(), baseTableDataSet);
	}

	/**
	 * Create a ShadowCDCDataSet.
	 *
	 * @param cdcDataSetBean the cdc data set bean
	 * @param baseTableDataSet the table data set this cdc data set is built on
	 */
	public ShadowCDCDataSet(DataSetBean cdcDataSetBean, TableDataSet baseTableDataSet){
		super(cdcDataSetBean,
			  (DatabaseDataSource)(baseTableDataSet.getDataSource()),
			  baseTableDataSet);
		this.setDataSetType((short) 10);
	}
	
}
