package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;

public class Neo4jDataSource extends DataSource {
	/**
	 * Create a Neo4j data source.
	 * @param connection the ETL Connection
	 */
	public Neo4jDataSource(Connection connection){
		super(connection);
		dataSourceBean.setDataSourceType((short) 2012);
	}
	
	/**
	 * Create a Neo4jDataSource.
	 */
	public Neo4jDataSource(){
	}
	
	/**
	 * Create a Neo4jDataSource.
	 *
	 * @param connection the ETL connection
	 * @param dataSourceBean the neo4j data source dto 
	 */
	public Neo4jDataSource(Connection connection, DataSourceBean dataSourceBean){
		super(connection, dataSourceBean);
		this.dataSourceBean.setDataSourceType((short) 2012);
	}
	/**
	 * Set the host of Neo4j server.
	 *
	 * @param neo4jServer the new host of Neo4j server
	 */
	public void setNeo4jServer(String neo4jServer) {
		dataSourceBean.setProperty("SERVER", neo4jServer);
	}

	/**
	 * Get the host of Neo4j server.
	 *
	 * @return the host of Neo4j server
	 */
	public String getNeo4jServer() {
		return dataSourceBean.getProperty("SERVER");
	}
	
	/**
	 * Set user name for connect Neo4J.
	 *
	 * @param username the username
	 */
	public void setUsername(String username) {
		dataSourceBean.setProperty("USERNAME", username);
	}

	/**
	 * Get user name for connect Neo4J.
	 *
	 * @return the username
	 */
	public String getUsername() {
		return dataSourceBean.getProperty("USERNAME");
	}
	
	/**
	 * Set password for connect Neo4J.
	 *
	 * @param password the password
	 */
	public void setPassword(String password) {
		dataSourceBean.setProperty("PASSWORD", password);
	}

	/**
	 * Get password for connect Neo4J.
	 *
	 * @return the password
	 */
	public String getPassword() {
		return dataSourceBean.getProperty("PASSWORD");
	}
}
