package com.norrolix.etl.driver.ds;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.ETLDriverException;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Class MongoDBDataSource.
 */
public class MongoDBDataSource extends DataSource{
	
	/**
	 * Create a MongoDB data source.
	 * @param connection the ETL Connection
	 */
	public MongoDBDataSource(Connection connection){
		super(connection);
		// Runs after super(connection), so it writes into the bean the superclass holds. Every
		// MongoDB source built this way carries this type code.
		dataSourceBean.setDataSourceType((short) 108);
	}
	
	/**
	 * Create a MongoDBDataSource.
	 */
	public MongoDBDataSource(){
	}
	
	/**
	 * Create a MongoDBDataSource.
	 *
	 * @param connection the ETL connection
	 * @param dataSourceBean the mongodb data source dto 
	 */
	public MongoDBDataSource(Connection connection, DataSourceBean dataSourceBean){
		super(connection, dataSourceBean);
		// Forces the type code onto the bean held after super, whatever type the caller's bean
		// had.
		this.dataSourceBean.setDataSourceType((short) 108);
	}
	/**
	* Get all DB in mongodb, return null if there are nothing
	* @return the mongo db data base
	* @throws IOException 
	*/
	public List<String> getMongoDBDataBase() throws IOException{
		List<String> list = connection.postList("/api/database/catalogs", dataSourceBean, String.class);
		// An empty result is turned into null, so callers must check for null, not for an empty
		// list.
		if(list == null || list.size() == 0) return null;
		return list;
	}
	
	/**
	 * Get all tables in this database, return empty if there are nothing.
	 *
	 * @return string array of tables names
	 */
	public String[] getMongoDBTables(){
		List<String> list = connection.postList("/api/database/tables", dataSourceBean, String.class);
		// Null from the server becomes an empty array, so callers can loop over the result without
		// a null check.
		if (list == null) {
			return new String[0];
		}
		return list.toArray(new String[list.size()]);
	}
	
	/**
	 * get json data of all columns in this table.
	 * e.g: {"tr_st":"STRING", "tr_ty":"STRING", "tr_sti":"STRING"}
	 * @param tableName the table name
	 * @return the columns as json
	 */
	public String getColumns(String tableName) {
		Map<Object, Object> props = new HashMap<Object, Object>();
		// The bean is sent as a JSON string with its class name written in, so the receiving side
		// can rebuild the concrete bean type. The table name travels as a separate key.
		props.put("dataSourceBean", JSON.toJSONString(dataSourceBean, SerializerFeature.WriteClassName));
		props.put("TABLE_NAME", tableName);
		return connection.post("/api/datasource/columns", props, String.class);
	}
	
	/**
	 * Add a data set into DataSource
	 * @param dataSetBean the data set bean
	 * @return  a session bean of data set, null if create failed.
	 */
	@Override
	public DataSetBean addDataSet(DataSetBean dataSetBean) {
		DataSetBean newDataSetBean = connection.post("/api/dataset/create", dataSetBean, DataSetBean.class);
		return newDataSetBean;
	}

	/**
	 * modify a data set into DataSource
	 *
	 * @param dataSetBean the data set bean
	 * @return  a session bean of data set, null if modify failed.
	 */
	public DataSetBean modifyDataSet(DataSetBean dataSetBean) {
		DataSetBean newDataSetBean = connection.post("/api/dataset/modify", dataSetBean, DataSetBean.class);
		return newDataSetBean;
	}

	/**
	 * delete a data set
	 * @param dataSetId the data set's id that will be delete
	 * @return return true if delete success, false otherwise
	 */
	public boolean deleteDataSet(Long dataSetId) {
		return connection.delete("/api/dataset/delete?dataSetId=" + dataSetId);
	}
	
	/**
	 * Find a MongoDBDataSet with given name
	 * @param dataSetName whose name want to find
	 * @return return the MongoDBDataSet or null if not found
	 */
	public MongoDBDataSet findDataSet(String dataSetName) {
		// A null or empty name returns null before any request is made.
		if(StringUtil.isEmpty(dataSetName)){
			return null;
		}
		
		StringBuilder builder = new StringBuilder();
		// The name is URL-encoded as UTF-8 so characters like '&', '=' or spaces cannot break the
		// query string; for example "a&b" is sent as "a%26b".
		builder.append("/api/datasource/conditional/datasets").append("?")
			   .append("dataSourceId=").append(dataSourceBean.getId()).append("&")
			   .append("dataSetType=").append(27).append("&")
			   .append("dataSet=").append(URLEncoder.encode(dataSetName, StandardCharsets.UTF_8));
			   
		List<DataSetBean> dataSetBeans = connection.getList(builder.toString(), DataSetBean.class);
		// If several data sets share the name, only the first one returned is used.
		if(dataSetBeans == null || dataSetBeans.size() == 0) return null;
		
		return new MongoDBDataSet(dataSetBeans.get(0), this);
	}
	
	public DataSetBean findDataSet(DataSetBean dataSetBean){
		// A null argument gives null. Otherwise the lookup uses only the bean's id, and its other
		// fields are ignored.
		if (dataSetBean == null) return null;
		DataSetBean foundDataSetBean = connection.findDataSetBean(dataSetBean.getId());
		return foundDataSetBean;
	}
	
	/**
	 * Find data set bean, null if not found.
	 * @param id the id of data set to find
	 * @return {@link DataSetBean}
	 */
	@Override
	public DataSetBean findDataSetBean(long id) {
		return super.findDataSetBean(id);
	}

	/**
	 * get all data sets of this data source.
	 * @return {@link MongoDBDataSet} array
	 */
	public MongoDBDataSet[] getDataSets(){
		DataSetBean[] dataSetBeans = super.getDataSetBeans();
		// Null from the superclass stays null, while an empty array gives an empty result array.
		if(dataSetBeans != null){
			MongoDBDataSet dataSets[] = new MongoDBDataSet[dataSetBeans.length];
			for (int i = 0; i < dataSets.length; i++) {
				dataSets[i] = new MongoDBDataSet(dataSetBeans[i], this);
			}
			return dataSets;
		}
		return null;
	}
	
	/**
	 * Set the host.
	 *
	 * @param host the new host
	 */
	public void setHost(String host) {
		dataSourceBean.setProperty("HOST", host);
	}

	/**
	 * Get the host.
	 *
	 * @return the host
	 */
	public String getHost() {
		return dataSourceBean.getProperty("HOST");
	}
	
	/**
	 * Set the port for connect MongoDB.
	 *
	 * @param port the port
	 */
	public void setPort(int port) {
		// Only zero and negative values are rejected here. No upper bound is checked.
		if (port < 1) {
			throw new ETLDriverException("invalid port: " + port);
		}
		// Stored as decimal text, for example 27017 becomes "27017", which getPort parses back.
		dataSourceBean.setProperty("PORT", port + "");
	}

	/**
	 * Get the port for connect MongoDB.
	 *
	 * @return the port, return -1 if no port is set
	 */
	public Integer getPort() {
		String port = dataSourceBean.getProperty("PORT");
		// A missing, empty or whitespace-only value gives -1. A non-numeric value makes
		// Integer.valueOf throw NumberFormatException.
		if (StringUtil.isBlank(port)) {
			return -1;
		}
		return Integer.valueOf(port);
	}
	
	/**
	 * Set user name for connect MongoDB.
	 *
	 * @param username the username
	 */
	public void setUser(String username) {
		dataSourceBean.setProperty("USER", username);
	}

	/**
	 * Get user name for connect MongoDB.
	 *
	 * @return the username
	 */
	public String getUser() {
		return dataSourceBean.getProperty("USER");
	}
	
	/**
	 * Set password for connect MongoDB.
	 *
	 * @param password the password
	 */
	public void setPassword(String password) {
		dataSourceBean.setProperty("PASSWORD", password);
	}

	/**
	 * Get password for connect MongoDB.
	 *
	 * @return the password
	 */
	public String getPassword() {
		return dataSourceBean.getProperty("PASSWORD");
	}
	
	/**
	 * Set the name of database.
	 *
	 * @param databaseName the new database name
	 */
	public void setDatabaseName(String databaseName) {
		dataSourceBean.setProperty("DATABASE", databaseName);
	}

	/**
	 * Get the name of database.
	 *
	 * @return the database name
	 */
	public String getDatabaseName() {
		return dataSourceBean.getProperty("DATABASE");
	}
	
}
