package com.norrolix.etl.driver.ds;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;

/**
 * The Class RestfulDataSource. 
 */
public class RestfulDataSource extends DataSource {

	
	/**
	 * Create a RestfulDataSource.
	 * @param connection the ETL Connection
	 */
	public RestfulDataSource(Connection connection) {
		super(connection);
		dataSourceBean.setDataSourceType((short) 111);
	}
	
	/**
	 * Create a RestfulDataSource.
	 */
	public RestfulDataSource(){
	}
	
	/**
	 * Create a RestfulDataSource.
	 *
	 * @param connection the ETL connection
	 * @param dataSourceBean the Restful data source dto 
	 */
	public RestfulDataSource(Connection connection, DataSourceBean dataSourceBean){
		super(connection, dataSourceBean);
		this.dataSourceBean.setDataSourceType((short) 111);
	}
	

	
	
	/**
	 * Set url for connect Restful server.
	 *
	 * @param url the url
	 */
	public void setUrl(String url) {
		dataSourceBean.setProperty("URL", url);
	}
	
	/**
	 * Get url for connect Restful server.
	 *
	 * @return the url
	 */
	public String getUrl() {
		return dataSourceBean.getProperty("URL");
	}
	
	/**
	 * Set the user for connect Restful server.
	 *
	 * @param user the user for connect Restful server
	 */
	public void setUser(String user) {
		dataSourceBean.setProperty("USER", user);
	}
	
	/**
	 * Get the user for connect Restful server.
	 *
	 * @return the user
	 */
	public String getUser() {
		return dataSourceBean.getProperty("USER");
	}
	
	/**
	 * Set password for connect Restful server.
	 *
	 * @param password the password
	 */
	public void setPassword(String password) {
		dataSourceBean.setProperty("PASSWORD", password);
	}
	
	/**
	 * Get password for connect Restful server.
	 *
	 * @return the password
	 */
	public String getPassword() {
		return dataSourceBean.getProperty("PASSWORD");
	}
	
	/**
	 * sets the connection timeout for connect Restful server.
	 *
	 * @param timeout the timeout
	 */
	public void setTimeout(int timeout) {
		dataSourceBean.setProperty("TIMEOUT", timeout+"");
	}
	
	/**
	 * gets the connection timeout for connect Restful server.
	 *
	 * @return the timeout, null if no timeout is set
	 */
	public Integer getTimeout() {
		String timeout = dataSourceBean.getProperty("TIMEOUT");
		if(StringUtil.isBlank(timeout)) {
			return null;
		}
		return Integer.valueOf(timeout);
	}
	
}
