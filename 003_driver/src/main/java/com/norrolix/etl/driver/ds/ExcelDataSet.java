/*
 * Ties a data set bean to its data source with no extra behaviour.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSetBean;

public class ExcelDataSet extends DataSet {
    public ExcelDataSet(DataSetBean dataSetBean, DataSource dataSource) {
        super(dataSetBean, dataSource);
    }
}
