/*
 * Wraps a trigger-based change-capture dataset (type 8) tied to its base TableDataSet; the
 * constructor casts the base's data source to DatabaseDataSource and throws ClassCastException
 * otherwise.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSetBean;

public class TriggerCDCDataSet extends CDCDataSet{

    public TriggerCDCDataSet(TableDataSet baseTableDataSet) {
        this(new DataSetBean(),baseTableDataSet);
    }

    public TriggerCDCDataSet(DataSetBean cdcDataSetBean, TableDataSet baseTableDataSet) {
        super(cdcDataSetBean,(DatabaseDataSource) baseTableDataSet.getDataSource(),baseTableDataSet);
        setDataSetType((short) 8);
    }
}
