/*
 * Holds the connection settings of an Elasticsearch data source: the index, cluster name and
 * version, and up to three node host and port pairs as separate fixed fields rather than a list.
 * Every value is a plain string with no validation, and pairs that are not used stay null.
 */
package com.norrolix.etl.api.model;

/**
 * Elasticsearch数据源参数
 */
public class ElasticsearchDataSourceParamBean extends BaseBean {

	private static final long serialVersionUID = 8425390738346723392L;

	/**
	 * 数据库（索引）
	 */
	private String database;
	/**
	 * 集群名称
	 */
	private String esClusterName;
	/**
	 * Elasticsearch版本
	 */
	private String esVersion;
	/**
	 * 节点1主机
	 */
	private String host1;
	/**
	 * 节点1端口
	 */
	private String port1;
	/**
	 * 节点2主机
	 */
	private String host2;
	/**
	 * 节点2端口
	 */
	private String port2;
	/**
	 * 节点3主机
	 */
	private String host3;
	/**
	 * 节点3端口
	 */
	private String port3;

	public String getDatabase() {
		return database;
	}

	public void setDatabase(String database) {
		this.database = database;
	}

	public String getEsClusterName() {
		return esClusterName;
	}

	public void setEsClusterName(String esClusterName) {
		this.esClusterName = esClusterName;
	}

	public String getEsVersion() {
		return esVersion;
	}

	public void setEsVersion(String esVersion) {
		this.esVersion = esVersion;
	}

	public String getHost1() {
		return host1;
	}

	public void setHost1(String host1) {
		this.host1 = host1;
	}

	/**
	 * Ports are kept as text, so a caller needing a number must parse them; Integer.parseInt
	 * throws NumberFormatException on a null or non-numeric port.
	 */
	public String getPort1() {
		return port1;
	}

	public void setPort1(String port1) {
		this.port1 = port1;
	}

	public String getHost2() {
		return host2;
	}

	public void setHost2(String host2) {
		this.host2 = host2;
	}

	public String getPort2() {
		return port2;
	}

	public void setPort2(String port2) {
		this.port2 = port2;
	}

	public String getHost3() {
		return host3;
	}

	public void setHost3(String host3) {
		this.host3 = host3;
	}

	public String getPort3() {
		return port3;
	}

	public void setPort3(String port3) {
		this.port3 = port3;
	}

}
