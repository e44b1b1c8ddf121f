/*
 * Holds the connection settings of a MongoDB data source: database, host, port, user name and
 * password, all kept as plain strings with no validation.
 */
package com.norrolix.etl.api.model;

/**
 * MongoDB数据源参数
 */
public class MongoDBDataSourceParamBean extends BaseBean {

	private static final long serialVersionUID = 5901856969129293710L;

	/**
	 * 数据库
	 */
	private String database;
	/**
	 * 主机
	 */
	private String host;
	/**
	 * 端口
	 */
	private String port;
	/**
	 * 用户名
	 */
	private String userName;
	/**
	 * 口令
	 */
	private String password;

	public String getDatabase() {
		return database;
	}

	public void setDatabase(String database) {
		this.database = database;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * The port is text, so a caller needing a number must parse it; a null or non-numeric value
	 * makes Integer.parseInt throw.
	 */
	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
