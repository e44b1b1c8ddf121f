/*
 * Declares the relational data source contract: connectivity checks, catalog, schema, table and
 * view discovery, column, index and key metadata, paged row browsing, table creation, clearing and
 * dropping, type mapping, Hive table creation, and batch loading or slicing of many data sets at
 * once.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataType;
import com.norrolix.etl.api.model.ForeignKeyBean;
import com.norrolix.etl.api.model.IndexBean;
import com.norrolix.etl.api.model.PrimaryKeyBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.api.model.datasource.ParamBean;
import com.norrolix.etl.api.model.migration.SliceStrategy;
import com.norrolix.etl.api.model.migration.TableSliceBean;

import java.util.List;
import java.util.Map;

public interface DatabaseDataSourceService {
    DataSetBean[] getDataSetBeans(DataSourceBean datasourceBean);

    boolean ping(DataSourceBean datasourceBean);

    /**
     * Takes a long start offset and an int limit for paging and returns rows as an Object matrix.
     */
    Object[][] browseData(DataSourceBean datasourceBean, DataSetBean dataSetBean, long start, int limit);

    String[] getSchemas(DataSourceBean datasourceBean, String catalog);

    String[] getCatalogs(DataSourceBean datasourceBean);

    String[] getTables(DataSourceBean datasourceBean, String catalog, String schema);

    String[] getViews(DataSourceBean datasourceBean, String catalog, String schema);

    void createTable(DataSourceBean datasourceBean, DataSetBean target);

    ColumnBean[] getColumns(DataSourceBean datasourceBean, DataSetBean target);

    IndexBean[] getIndexes(DataSourceBean datasourceBean, DataSetBean target);

    PrimaryKeyBean getPrimaryKey(DataSourceBean datasourceBean, DataSetBean target);

    ForeignKeyBean[] getForeignKey(DataSourceBean datasourceBean, DataSetBean target);

    void clearTable(DataSourceBean datasourceBean, DataSetBean target);

    void dropTable(DataSourceBean datasourceBean, DataSetBean target);

    /**
     * Keys are type name strings and values are Integer codes, looked up per data source bean.
     */
    Map<String, Integer> getNativeToJdbcTypeMap(DataSourceBean datasourceBean);

    ParamBean[] getQueryParams(DataSourceBean datasourceBean, String database, String encoding);

    boolean isDefaultUpper(DataSourceBean datasourceBean);

    boolean isTableOrViewExists(DataSourceBean datasourceBean, DataSetBean dataSetBean);

    void notifyConnectionPool(DataSourceBean datasourceBean);

    DataSetBean convertDataSet(String format, DataSetBean dataSet, String separated);

    void createHiveTable(DataSourceBean hiveDataSourceBean,long proId, DataSetBean sourceDataSetBean);

    String[] getSupportedDbTypes();

    String[] getSupportedHiveVersions();

    /**
     * Works from a database type code rather than a data source bean, so no connection is
     * involved; precision and scale are plain ints.
     */
    String getNativeTypeName(String dbTypeCode, DataType dataType, int decimalPrecision, int decimalScale);

    /**
     * This and the two methods after it take only a dbType string, so they describe a kind of
     * database, not a configured source.
     */
    Map<String, String> getDefaultProperties(String dbType);

    boolean supportCatalog(String dbType);

    boolean supportSchema(String dbType);

    /**
     * Takes a list of DataSetBean for one data source and returns a list of the same type.
     */
    List<DataSetBean> batchLoadDataSetBean(DataSourceBean dataSourceBean, List<DataSetBean> dataSetBeans);

	/**
	 * Takes a long id and declares a checked Exception, while cleanMycatDir takes the id as a
	 * String and reports through a boolean instead.
	 */
	String getMycatDir(long dataSourceId) throws Exception;

	boolean cleanMycatDir(String dataSourceId);

	/**
	 * Takes a whole list of data sets plus one SliceStrategy and returns a list of TableSliceBean.
	 */
	List<TableSliceBean> batchSliceTable(DataSourceBean dataSourceBean, List<DataSetBean> dataSetBeans, SliceStrategy sliceStrategy);
}
