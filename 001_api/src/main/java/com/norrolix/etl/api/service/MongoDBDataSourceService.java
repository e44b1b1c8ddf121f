/*
 * Declares data source operations: connectivity check, database and table listing, column lookup,
 * paged row reads, and dropping a table by name.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;

public interface MongoDBDataSourceService {
    boolean ping(DataSourceBean dataSourceBean);

    String[] getDBs(DataSourceBean dataSourceBean);

    String[] getTables(DataSourceBean dataSourceBean);

    /**
     * Columns are looked up by a bare table name string, not a DataSetBean.
     */
    ColumnBean[] getColumns(DataSourceBean dataSourceBean, String tableName);

    Object[][] getDataSetRows(DataSourceBean dataSourceBean, DataSetBean dataSetBean, long start, int limit);

    void dropTable(DataSourceBean dataSourceBean,String targetDataSetTableName);
}
