package com.norrolix.etl.driver.ds;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class RedisDataSource extends DataSource{
	/**
	 * Create a Redis data source.
	 * @param connection the ETL Connection
	 */
	public RedisDataSource(Connection connection){
		super(connection);
		// Runs after super(connection), so it writes into the bean the superclass holds. Every
		// Redis source built this way carries this type code.
		dataSourceBean.setDataSourceType((short) 2005);
	}
	
	/**
	 * Create a RedisDataSource.
	 */
	public RedisDataSource(){
	}
	
	/**
	 * Create a RedisDataSource.
	 *
	 * @param connection the ETL connection
	 * @param dataSourceBean the redis data source dto 
	 */
	public RedisDataSource(Connection connection, DataSourceBean dataSourceBean){
		super(connection, dataSourceBean);
		// Forces the type code onto the bean held after super, whatever type the caller's bean
		// had.
		this.dataSourceBean.setDataSourceType((short) 2005);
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
	 * Find a RedisDataSet with given name
	 * @param dataSetName whose name want to find
	 * @return return the RedisDataSet or null if not found
	 */
	public RedisDataSet findDataSet(String dataSetName) {
		// A null or empty name returns null without contacting the server.
		if(StringUtil.isEmpty(dataSetName)){
			return null;
		}
		
		StringBuilder builder = new StringBuilder();
		// The name is URL-encoded as UTF-8 so special characters cannot break the query. The
		// dataSetType used here equals the source type code set in the constructors.
		builder.append("/api/datasource/conditional/datasets").append("?")
			   .append("dataSourceId=").append(dataSourceBean.getId()).append("&")
			   .append("dataSetType=").append(2005).append("&")
			   .append("dataSet=").append(URLEncoder.encode(dataSetName, StandardCharsets.UTF_8));
			   
		List<DataSetBean> dataSetBeans = connection.getList(builder.toString(), DataSetBean.class);
		// A null or empty list gives null. With several matches, only the first is used.
		if(dataSetBeans == null || dataSetBeans.size() == 0) return null;
		
		RedisDataSet redisDataSet = new RedisDataSet(dataSetBeans.get(0), this);
		return redisDataSet;
	}

	/*
	* connection info message (String)
	* @param connectionMessage the connection message
	*/
	public void setConnectionMessage(String connectionMessage) {
		dataSourceBean.setProperty("CONNECTION_MESSAGE", connectionMessage);
	}

	public String getConnectionMessage() {
		return dataSourceBean.getProperty("CONNECTION_MESSAGE");
	}
	
	/*if exist,set the password*/
	public void setPassword(String password) {
		dataSourceBean.setProperty("PASSWORD", password);
	}

	public String getPassword() {
		return dataSourceBean.getProperty("PASSWORD");
	}
	
	/*if exist,set the isCluster*/
	public void setIsCluster(Boolean isCluster) {
		// The argument must not be null, because it is unboxed. It is stored as the text "true" or
		// "false".
		dataSourceBean.setProperty("IS_CLUSTER", isCluster?"true":"false");
	}

	public Boolean isCluster() {
		String isCluster = dataSourceBean.getProperty("IS_CLUSTER");
		// Only "true", in any letter case, reads as true. For example "TRUE" gives true, while
		// "yes" or a missing value gives false.
		if(!StringUtil.isBlank(isCluster) && "true".equalsIgnoreCase(isCluster))return true;
		return false;
	}
}
