/*
 * Text data set subclass for CSV files, adding no behaviour of its own.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSetBean;

/**
 * CSV数据集
 *
 */
public class CSVDataSet extends TxtDataset {
	
	public CSVDataSet(DataSetBean dataSetBean, DataSource dataSource) {
		super(dataSetBean, dataSource);
	}

}
