/*
 * Holds the settings of a relational database data source: the database type, host, port and
 * server name, or a custom URL, plus driver class, credentials, connection pool sizes and timing,
 * socket timeout, a test statement and SSL certificate settings. Every field is a plain value with
 * its own getter and setter. Nothing in the class validates values, relates one field to another,
 * or fixes the units of the time fields.
 */
package com.norrolix.etl.api.model;

/**
 * 数据库数据源参数
 */
public class DatabaseDataSourceParamBean extends BaseBean {
	private static final long serialVersionUID = -1025610009394872733L;

	/** 数据库类型 */
	private String dbType;
	/** 主机 */
	private String dbHost;
	/** 端口 */
	private String dbPort;
	/** 服务名/系统名称 */
	private String dbServer;
	/** 是否自定义URL */
	private boolean customUrl;
	/** 连接URL */
	private String dbUrl;
	/** 驱动类 */
	private String dbDriver;
	/** 用户名 */
	private String dbUserName;
	/** 口令 */
	private String dbPassword;
	/** 连接池核心连接数 */
	private int corePoolSize;
	/** 连接池初始连接数 */
	private int initPoolSize;
	/** 连接池最大连接数 */
	private int maxPoolSize;
	/** 空闲连接保持时间 */
	private long keepAliveTime;
	/** 获取连接等待时间 */
	private long waitConnectionTime;
	/** 套接字超时 */
	private int socketTimeout;
	/** 测试语句 */
	private String dbTestStatement;
	/** SSL证书目录 */
	private String sslDir;
	/** SSL证书口令 */
	private String sslPsd;

	public String getDbType() {
		return dbType;
	}

	public void setDbType(String dbType) {
		this.dbType = dbType;
	}

	public String getDbHost() {
		return dbHost;
	}

	public void setDbHost(String dbHost) {
		this.dbHost = dbHost;
	}

	public String getDbPort() {
		return dbPort;
	}

	public void setDbPort(String dbPort) {
		this.dbPort = dbPort;
	}

	public String getDbServer() {
		return dbServer;
	}

	public void setDbServer(String dbServer) {
		this.dbServer = dbServer;
	}

	/**
	 * Only a flag: the bean does not build dbUrl from host, port and server, nor clear either
	 * side, so both sets of fields can be filled at once and the reader decides which one to use.
	 */
	public boolean isCustomUrl() {
		return customUrl;
	}

	public void setCustomUrl(boolean customUrl) {
		this.customUrl = customUrl;
	}

	public String getDbUrl() {
		return dbUrl;
	}

	public void setDbUrl(String dbUrl) {
		this.dbUrl = dbUrl;
	}

	public String getDbDriver() {
		return dbDriver;
	}

	public void setDbDriver(String dbDriver) {
		this.dbDriver = dbDriver;
	}

	public String getDbUserName() {
		return dbUserName;
	}

	public void setDbUserName(String dbUserName) {
		this.dbUserName = dbUserName;
	}

	public String getDbPassword() {
		return dbPassword;
	}

	public void setDbPassword(String dbPassword) {
		this.dbPassword = dbPassword;
	}

	/**
	 * The three pool sizes are independent ints that read 0 until set; nothing here keeps
	 * initPoolSize or corePoolSize at or below maxPoolSize.
	 */
	public int getCorePoolSize() {
		return corePoolSize;
	}

	public void setCorePoolSize(int corePoolSize) {
		this.corePoolSize = corePoolSize;
	}

	public int getInitPoolSize() {
		return initPoolSize;
	}

	public void setInitPoolSize(int initPoolSize) {
		this.initPoolSize = initPoolSize;
	}

	public int getMaxPoolSize() {
		return maxPoolSize;
	}

	public void setMaxPoolSize(int maxPoolSize) {
		this.maxPoolSize = maxPoolSize;
	}

	/**
	 * keepAliveTime and waitConnectionTime are longs with no unit attached here; both read 0 until
	 * set.
	 */
	public long getKeepAliveTime() {
		return keepAliveTime;
	}

	public void setKeepAliveTime(long keepAliveTime) {
		this.keepAliveTime = keepAliveTime;
	}

	public long getWaitConnectionTime() {
		return waitConnectionTime;
	}

	public void setWaitConnectionTime(long waitConnectionTime) {
		this.waitConnectionTime = waitConnectionTime;
	}

	/**
	 * An int that reads 0 until set; the class gives 0 no special meaning.
	 */
	public int getSocketTimeout() {
		return socketTimeout;
	}

	public void setSocketTimeout(int socketTimeout) {
		this.socketTimeout = socketTimeout;
	}

	/**
	 * Stored as given; this class neither runs nor checks the statement.
	 */
	public String getDbTestStatement() {
		return dbTestStatement;
	}

	public void setDbTestStatement(String dbTestStatement) {
		this.dbTestStatement = dbTestStatement;
	}

	public String getSslDir() {
		return sslDir;
	}

	public void setSslDir(String sslDir) {
		this.sslDir = sslDir;
	}

	public String getSslPsd() {
		return sslPsd;
	}

	public void setSslPsd(String sslPsd) {
		this.sslPsd = sslPsd;
	}
}
