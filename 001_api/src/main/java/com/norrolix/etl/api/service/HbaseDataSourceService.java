/*
 * Declares HBase operations over a DataSourceBean: version listing, connectivity check, table
 * listing, existence check, creation, dropping, family and qualifier lookup, and paged row and
 * column reads.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.model.HbaseColumnMappingBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;

import java.util.List;

public interface HbaseDataSourceService {

    String[] getSupportedVersions();

    boolean pingDataSource(DataSourceBean dataSourceBean);

    String[] getHbaseTables(DataSourceBean dataSourceBean);

    List<String> getFamilys(DataSourceBean dataSourceBean, String nameSpace);

    boolean doesTableExist(DataSourceBean dataSourceBean,String operatorDataSetTableName);

    /**
     * One of two createTable overloads: this one builds from a target DataSetBean, the other from
     * a namespace string and an array of family names.
     */
    void createTable(DataSourceBean hbaseDataSourceBean, DataSetBean targetDataSetBean);

    void dropTable(DataSourceBean dataSourceBean,String targetDataSetTableName);

    Object[][] getDataSetRows(DataSourceBean hbaseDataSourceBean,DataSetBean dataSetBean,long start,int limit);

    /**
     * Returns each column description as a String array, using the same long start and int limit
     * paging as getDataSetRows.
     */
    List<String[]> getColumnInfo(DataSourceBean hbaseDataSourceBean,DataSetBean dataSetBean,long start,int limit);

    void createTable(DataSourceBean hbaseDataSourceBean, String nameSpace, String[] familys);

    List<HbaseColumnMappingBean> getFamilyQualifiers(DataSourceBean hbaseDataSourceBean, String family);
}
