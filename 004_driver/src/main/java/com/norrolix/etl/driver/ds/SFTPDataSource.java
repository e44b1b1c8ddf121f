package com.norrolix.etl.driver.ds;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.ETLDriverException;

public class SFTPDataSource extends DataSource{

	/**
	 * Create a SFTP data source.
	 * @param connection the ETL Connection
	 */
	public SFTPDataSource(Connection connection){
		super(connection);
		dataSourceBean.setDataSourceType((short) 2008);
	}
	
	/**
	 * Create a SFTPDataSource.
	 */
	public SFTPDataSource(){
	}
	
	/**
	 * Create a SFTPDataSource.
	 *
	 * @param connection the ETL connection
	 * @param dataSourceBean the sftp data source dto 
	 */
	public SFTPDataSource(Connection connection, DataSourceBean dataSourceBean){
		super(connection, dataSourceBean);
		this.dataSourceBean.setDataSourceType((short) 2008);
	}
	
	/**
	 * Set the host
	 * @param host the sftp host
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
	 * Set the port.
	 *
	 * @param port the port
	 */
	public void setPort(int port) {
		dataSourceBean.setProperty("PORT", port + "");
	}

	/**
	 * Get the port .
	 *
	 * @return the port for connect sftp, return -1 if no port is set
	 */
	public int getPort() {
		String port = dataSourceBean.getProperty("PORT");
		if(StringUtil.isBlank(port)){
			return -1;
		}
		return Integer.valueOf(port);
	}
	
	/**
	 * Set username for connect SFTP.
	 *
	 * @param username the username
	 */
	public void setUsername(String username) {
		dataSourceBean.setProperty("USERNAME", username);
	}

	/**
	 * Get username for connect SFTP.
	 *
	 * @return the username
	 */
	public String getUsername() {
		return dataSourceBean.getProperty("USERNAME");
	}
	
	/**
	 * Set password for connect SFTP.
	 *
	 * @param password the password
	 */
	public void setPassword(String password) {
		dataSourceBean.setProperty("PASSWORD", password);
	}

	/**
	 * Get password for connect SFTP.
	 *
	 * @return the password
	 */
	public String getPassword() {
		return dataSourceBean.getProperty("PASSWORD");
	}
	
	/**
	 * Set remote file charset.
	 *
	 * @param remoteCharset the remote charset
	 */
	public void setRemoteCharset(String remoteCharset) {
		dataSourceBean.setProperty("SET_REMOTE_CHARSET", "true");
		dataSourceBean.setProperty("REMOTE_CHARSET", remoteCharset);
	}

	/**
	 * Get remote file charset.
	 *
	 * @return the remote charset
	 */
	public String getRemoteCharset() {
		return dataSourceBean.getProperty("REMOTE_CHARSET");
	}
	
	/**
	 * Set wait for file create.
	 *
	 * @param time the time to wait
	 * @param unit the unit of the time: 0 for seconds, 1 for minutes
	 */
	public void setWaitTime(int time, int unit) {
		dataSourceBean.setProperty("SEATTING_WAIT_TIME","true");
		if(unit==0){
			dataSourceBean.setProperty("WAIT_TIME",time+"");
		}else if(unit==1){
			dataSourceBean.setProperty("WAIT_TIME",time*60+"");
		}else{
			throw new ETLDriverException("error time unit: " + unit);
		}
	}

	/**
	 * Get time for wait to create a file.
	 *
	 * @return the wait time, return -1 if no wait time is set
	 */
	public int getWaitTime() {
		String waitTime = dataSourceBean.getProperty("WAIT_TIME");
		if(StringUtil.isBlank(waitTime)){
			return -1;
		}
		return Integer.valueOf(waitTime);
	}
}
