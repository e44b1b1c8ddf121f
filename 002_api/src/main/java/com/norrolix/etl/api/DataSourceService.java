/*
 * Declares the data source and dataset operations. These cover storing and changing data sources
 * and datasets, and browsing live database metadata such as catalogs, schemas, tables, views,
 * columns, keys and indexes. They also cover reading rows and row counts, creating, clearing and
 * dropping tables, previewing files, and grouping objects into directories. Metadata and table
 * methods usually take a DataSourceBean and a DataSetBean as a pair, while lookups of stored
 * objects go by a long id. Several operations have overloads that add a filter or extra settings,
 * and deletions come in a plain form and a CDC-uninitiating form.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.CompressType;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.api.model.DatabaseDataSourceParamBean;
import com.norrolix.etl.api.model.DatasourcePoolInfoBean;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.IndexBean;
import com.norrolix.etl.api.model.datasource.ParamBean;
import com.norrolix.etl.api.model.PrimaryKeyBean;
import com.norrolix.etl.api.model.UserBean;

import java.io.Serializable;
import java.util.Map;

public interface DataSourceService {

	// root datasource.

	public DataSourceBean[] getDataSources(final int type);

	/**
	 * The no-argument form of getDataSources. The int overload narrows the result by type, and a
	 * further overload also narrows by parent directory.
	 */
	public DataSourceBean[] getDataSources();

	/**
	 * Looks up datasets by the owning data source id only. The longer overloads add type, catalog,
	 * schema, name and directory filters.
	 */
	public DataSetBean[] getDataSets(final long dataSourceId);

	// CDC dataset of this user
	public DataSetBean[] getDataSets(final UserBean userBean);

	/**
	 * Creating, changing and deleting a data source each take the whole bean rather than an id.
	 */
	public void newDataSource(final DataSourceBean dataSource);

	public void modifyDataSource(DataSourceBean dataSource);

	public void deleteDataSource(DataSourceBean dataSource);

	/**
	 * A second delete entry point beside deleteDataSource. Datasets have the same pair in
	 * deleteDataSet and deleteDataSetAndUninitiateCDC.
	 */
	public void deleteDataSourceAndUninitiateCDC(DataSourceBean dataSource);

	// root dataset.

	public String[] getDataSetCatalogs(final long dataSourceId);

	/**
	 * Takes a data source id and a catalog, whereas getSchemas takes a DataSourceBean.
	 */
	public String[] getDataSetSchemas(final long dataSourceId,
			final String currentCatalog);

	/**
	 * The fullest stored-dataset query without a directory. The next overload drops the name, and
	 * the one taking parentDirId adds a directory filter.
	 */
	public DataSetBean[] getDataSets(final long dataSourceId, final int type,
			final String currentCatalog, final String currentSchema,
			final String name);

	public DataSetBean[] getDataSets(final long dataSourceId, final int type,
			final String currentCatalog, final String currentSchema);

	/**
	 * 检查该转换下是否存在同名dataSet
	 * @param dataSourceId
	 * @param type
	 * @param currentCatalog
	 * @param currentSchema
	 * @param name
	 * @return
	 */
	public boolean isDataSetsExists(final long dataSourceId, final int type,
			final String currentCatalog, final String currentSchema,
			final String name);
	
	/**
	 * The same existence check, with an extra dirId argument.
	 */
	public boolean isDataSetsExists(long dataSourceId, int type,
			String currentCatalog, String currentSchema,
			String name, long dirId);
	/**
	 * Returns a DataSetBean, while the batch form addDataSets returns nothing. Callers that need
	 * the returned bean must add datasets one at a time.
	 */
	public DataSetBean addDataSet(final DataSetBean dataSet);

    public void addDataSets(final DataSetBean[] dataSets);

	/**
	 * An overload that takes the owning DataSourceBean as well as the dataset.
	 */
	public DataSetBean addDataSet(DataSourceBean dataSource, DataSetBean dataSet);

	public void modifyDataSet(final DataSetBean dataSet);

	public void deleteDataSet(final DataSetBean dataSet);

	public void deleteDataSetAndUninitiateCDC(DataSetBean dataSet);

	/**
	 * 获取当前版本各个数据库类型连接字符串
	 * @return
	 */
	public String[] getDbTypes();

	/**
	 * 获取JDBC、CSV、XML各个方式相应的默认属性String、String
	 * 
	 * @param type 数据库类型（JDBC、CSV、XML）
	 * 
	 */
	public DatabaseDataSourceParamBean getDefaultDbDataSourceProperty(String type);

	/**
	 * 检查数据库连接
	 * 
	 * @param dataSourceBean
	 * @return
	 */
	public boolean pingDataSource(DataSourceBean dataSourceBean);

	/**
	 * 获取catalog列表
	 * 
	 * @param dataSourceBean
	 * @return
	 */
	public String[] getCatalogs(DataSourceBean dataSourceBean);

	/**
	 * 
	 * 获取schema列表
	 * 
	 * @param dataSourceBean
	 * @param catalog
	 * @return
	 */

	public String[] getSchemas(DataSourceBean dataSourceBean, String catalog);

	/**
	 * 获取所有视图
	 * 
	 * @param dataSourceBean
	 * @param catalog
	 * @param schema
	 * @return
	 */

	public String[] getViews(DataSourceBean dataSourceBean, String catalog,
			String schema);

	/**
	 * 获取所有表
	 * 
	 * @param dataSourceBean
	 * @param catalog
	 * @param schema
	 * @return
	 */

	public String[] getTables(DataSourceBean dataSourceBean, String catalog,
			String schema);

	/**
	 * 获取某个表中所有列的元数据
	 * 
	 * @param dataSourceBean
	 * @param dataSetBean
	 * @return
	 */
	public ColumnBean[] getColumns(DataSourceBean dataSourceBean,
			DataSetBean dataSetBean);

	/**
	 * The batch form of getColumns: one data source and many datasets, with a two-dimensional
	 * result in place of a single ColumnBean array.
	 */
	public ColumnBean[][] batchGetColumns(DataSourceBean dataSourceBean,
			final DataSetBean[] dataSetBeans);

	/**
	 * 获取某个表的主键信息
	 * 
	 * @param dataSourceBean
	 * @param dataSetBean
	 * @return
	 */
	public PrimaryKeyBean getPrimaryKey(DataSourceBean dataSourceBean, DataSetBean dataSetBean);

	/**
	 * 获取某个表的索引信息
	 * 
	 * @param dataSourceBean
	 * @param dataSetBean
	 * @return
	 */
	public IndexBean[] getIndexs(DataSourceBean dataSourceBean,
			DataSetBean dataSetBean);

	/**
	 * Get dataset(schema) total row count.
	 * 
	 * @param dataSetBean
	 * @return
	 */
	public long getDataSetRowCount(DataSetBean dataSetBean);

	/**
	 * Get Datasource's DataSets row count.
	 * 
	 * @param dataSourceId
	 * @return
	 */
	public Serializable[][] getDatabaseDataSetRowCount(long dataSourceId);

	/**
	 * Get Datasource's DataSets row count.
	 * 
	 * @param dataSourceId
	 * @param start
	 * @param end
	 * @return
	 */
	public Serializable[][] getDatabaseDataSetRowCount(long dataSourceId,final int start, final int end);

	/**
	 * Get rows of data from dataset's table.
	 * 
	 * @param dataSetBean
	 * @param start
	 * @param count
	 * @return
	 */
	public Object[][] getDataSetRows(DataSetBean dataSetBean, long start,
			int count);

	/**
	 * Looks up a data source by name, whereas findDataSource goes by id.
	 */
	public DataSourceBean getDatabaseDataSource(String name);

	/**
	 * findDataSet has three overloads: by id with an ActivityBean, by id alone, and by data source
	 * id plus full name.
	 */
	public DataSetBean findDataSet(long id, ActivityBean activityBean);

	public DataSetBean findDataSet(long dataSetId);

	public DataSourceBean findDataSource(long dataSourceId);

	/**
	 * Works from a plain file path rather than a DataSourceBean.
	 */
	public String[] getSheets(String filePath);

	public Map<String, Integer> getNativeToJdbcTypeMap(DataSourceBean dataSourceBean);

	/**
	 * Takes the SQL text and a catalog along with the data source, and returns ParamBean entries.
	 */
	public ParamBean[] getQueryParams(DataSourceBean dataSourceBean,
			String SQL, String catalog);

	public DataSetBean[] getCDCDataSets(long currentDataSourceId);

	public DataSetBean[] getDataSetBeans(DataSourceBean dataSourceBean);

	/**
	 * Receives both a DataSourceBean and a separate dataSourceId. createHiveTable adds a Hive
	 * database, a location, a table database, a field divider and an int text type.
	 */
	public void createTable(DataSourceBean dataSourceBean, long dataSourceId,
			DataSetBean dataSetBean);

	public void createHiveTable(DataSourceBean dataSourceBean,
			long dataSourceId, DataSetBean dataSetBean, String hiveDbName,
			String location, String tableDbName,
			String fieldDivider, int textType);

	/**
	 * clearTable, dropTable and dropView all take the data source and dataset pair.
	 * doesTableOrViewExist takes the same pair and can be checked first.
	 */
	public void clearTable(DataSourceBean dataSourceBean,DataSetBean dataSetBean);

	public boolean isDefaultUpper(DataSourceBean dataSourceBean);

	public boolean doesTableOrViewExist(DataSourceBean dataSourceBean,
			DataSetBean dataSetBean);

	public void dropTable(DataSourceBean dataSourceBean,
			DataSetBean dataSetBean);

	public void dropView(DataSourceBean dataSourceBean,
			DataSetBean dataSetBean);

	public DataSetBean setTypeName(DataSourceBean dataSourceBean,
			DataSetBean dataSetBean);

	/**
	 * convert other type database's dataset to specific type.
	 * @param expTypeName
	 * @param dataSetBean
	 * @param schema
	 * @return
	 */
	public DataSetBean convertDataSet(String expTypeName,DataSetBean dataSetBean,String schema);

	/**
	 * Takes the same kind of expTypeName as convertDataSet, plus the schema, name and comment.
	 */
	public DataSetBean getDataSet(String expTypeName, final String schemaName,
			final String name, final String comment);

	/**
	 * Judge specific database is supporting catalog.
	 * @param dbType
	 * @return
	 */
	public boolean supportCatalog(String dbType);

	/**
	 * Judge specific database is supporting schema.
	 * @param dbType
	 * @return
	 */
	public boolean supportSchema(String dbType);

	/**
	 * Two overloads: the URL alone, or the URL with a user and password.
	 */
	public boolean pingWebServiceDataSource(String WsUrl);

	public boolean pingWebServiceDataSource(String WsUrl, String user,
			String pwd);

	/**
	 * Returns file content as raw bytes, so decoding is left to the caller. The overload adds a
	 * CompressType.
	 */
	public byte[] previewTxtFile(String filePath);

	public byte[] previewTxtFile(String filePath, CompressType compressType);

	/**
	 * Like findDataSet with an ActivityBean, plus an isLookup flag.
	 */
	public DataSetBean findDataVerifyDataSet(long currentDataSourceId,
			ActivityBean activityBean, boolean isLookup);

	public DataSetBean findDataSet(long currentDataSourceId, String fullName);
	
	/**
	 * Checks by a plain name, whereas findDataSet with a data source id takes a full name.
	 */
	public boolean isExistDataSet(long currentDataSourceId, String name);
	
	/**
	 * Starting and stopping take a bean, while isDMHSReceiverStarted takes only the long id.
	 * supportDMHS checks by type name.
	 */
	public void startDMHSReceiver(DataSourceBean dbBean);
	
	public void stopDMHSReceiver(DataSourceBean dbBean);
	
	public boolean supportDMHS(String expTypeName);
	
	public boolean isDMHSReceiverStarted(long dbId);
	
	/**
	 * Each create call has a matching drop call, and all of them take the DataSourceBean.
	 */
	public void createSyncChangeSet(DataSourceBean dbBean);
	
	public void createHotLogChangeSet(DataSourceBean dbBean);
	
	public void dropSyncChangeSet(DataSourceBean dbBean);
	
	public void dropHotLogChangeSet(DataSourceBean dbBean);

	public DatasourcePoolInfoBean setPoolParamBean(DataSourceBean dbBean);

	//判断mysql版本
	public boolean mysqlVersion(DataSourceBean dbBean);

	//获取指定字符集的编码格式
	public String getMysqlCharset(DataSourceBean dbBean);

	public String getCurrentCatalog(DataSourceBean dbBean);
	
	public DataSetBean[] getDirectoryTxtDataSet(String address, boolean isTxt);
	
	/**
	 * Directory browsing happens at three levels: the top level, the children of a directory id
	 * for a given type, and data sources outside any directory.
	 */
	public DirBean[] getFirstLevelDir();
	
	public DirBean[] getSubDir(long dirId, int type);
	
	public DataSourceBean[] getDataSourceWithoutDir();
	
	public DataSourceBean[] getDataSources(final long parentDirId, final int type) ;
	
	public DataSetBean[] getDataSets(final long dataSourceId, final int type,
			final String currentCatalog, final String currentSchema,
			final String name, final long parentDirId);
	
	/**
	 * Dataset directories and data source directories have separate delete methods, each taking
	 * the DirBean.
	 */
	public void deleteDataSetDir(final DirBean dirBean);
	
	public void deleteDataSourceDir(final DirBean dirBean);
	
	public int getTimeReferredOfDataSet(long entityId);
}
