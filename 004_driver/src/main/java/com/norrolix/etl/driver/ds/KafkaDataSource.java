/*
 * Client-side handle for a Kafka-type data source, tagged with type code 2003 on the inherited
 * dataSourceBean. It stores the server string and a set of Kerberos settings as string properties
 * on that bean: principal, ZooKeeper, JAAS path, security protocol, service name, domain and file
 * paths. Only the two upload methods contact the server, sending the Kerberos config and keytab
 * files under the source's id. The remaining accessors just read or write bean properties.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.ETLDriverException;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class KafkaDataSource extends DataSource{

	public KafkaDataSource(Connection connection){
		super(connection);
		dataSourceBean.setDataSourceType((short) 2003);
	}
	
	/**
	 * Unlike the other two constructors, this one sets no type code.
	 */
	public KafkaDataSource(){
		
	}
	
	public KafkaDataSource(Connection connection,DataSourceBean dataSourceBean){
		super(connection,dataSourceBean);
		this.dataSourceBean.setDataSourceType((short) 2003);
	}
	
	/**
	 * The file is tagged 'kerberosConfig' and tied to getId(). Both checked failures are wrapped
	 * in ETLDriverException.
	 */
	public void uploadKerberosConfigFile(String kerberosConfigFile) {
		DataSourceBean dataSourceBean = getDataSourceBean();
		long dataSourceId = dataSourceBean.getId();
		try {
			connection.upload("/api/upload/file", kerberosConfigFile, "kerberosConfig", String.valueOf(dataSourceId));
		} catch (ClientProtocolException e) {
			throw new ETLDriverException("upload file failure",e);
		} catch (IOException e) {
			throw new ETLDriverException("upload file failure",e);
		}
	}

	/**
	 * Same flow as the Kerberos config upload, but tagged 'keytabConfig'.
	 */
	public void uploadKerberosKeyTabFile(String kerberosKeyTabFile) {
		DataSourceBean dataSourceBean = getDataSourceBean();
		long dataSourceId = dataSourceBean.getId();
		try {
			connection.upload("/api/upload/file", kerberosKeyTabFile, "keytabConfig", String.valueOf(dataSourceId));
		} catch (ClientProtocolException e) {
			throw new ETLDriverException("upload file failure",e);
		} catch (IOException e) {
			throw new ETLDriverException("upload file failure",e);
		}
	}

	/**
	 * The value is stored verbatim under SERVER, with no format check.
	 */
	public void setKafkaServer(String kafkaServer) {
		this.dataSourceBean.setProperty("SERVER", kafkaServer);
	}

	public String getKafkaServer() {
		return this.dataSourceBean.getProperty("SERVER");
	}

	/**
	 * Stored as the literal strings "true" or "false".
	 */
	public void setUseKerberos(Boolean useKerberos) {
		this.dataSourceBean.setProperty("USE_KERBEROS", useKerberos?"true":"false");
	}

	/**
	 * Only a case-insensitive "true" returns true. A missing, blank or any other value gives
	 * false.
	 */
	public Boolean isUseKerberos() {
		String isUse = this.dataSourceBean.getProperty("USE_KERBEROS");
		if(!StringUtil.isBlank(isUse)){
			if("true".equalsIgnoreCase(isUse)){
				return true;
			}
		}
		return false;
	}

	public void setKerberosPrincipal(String kerberosPrincipal) {
		this.dataSourceBean.setProperty("KERBEROS_PRINCIPAL", kerberosPrincipal);
	}

	public String getKerberosPrincipal() {
		return this.dataSourceBean.getProperty("KERBEROS_PRINCIPAL");
	}

	public void setKerberosZookeeper(String kerberosZookeeper) {
		this.dataSourceBean.setProperty("KERBEROS_ZOOKEEPER", kerberosZookeeper);
	}

	public String getKerberosZookeeper() {
		return this.dataSourceBean.getProperty("KERBEROS_ZOOKEEPER");
	}

	public void setKerberosJaasPath(String kerberosJaasPath) {
		this.dataSourceBean.setProperty("KERBEROS_JAAS_PATH", kerberosJaasPath);
	}

	public String getKerberosJaasPath() {
		return this.dataSourceBean.getProperty("KERBEROS_JAAS_PATH");
	}

	public void setKerberosSecurityProtocol(String kerberosSecurityProtocol) {
		this.dataSourceBean.setProperty("KERBEROS_SECURITY_PROTOCOL", kerberosSecurityProtocol);
	}

	public String getKerberosSecurityProtocol(String kerberosSecurityProtocol) {
		return this.dataSourceBean.getProperty("KERBEROS_SECURITY_PROTOCOL");
	}

	/**
	 * The setting lives under the key KERBEROS_SERVICA_NAME, so any other code that reads it must
	 * use that exact spelling.
	 */
	public void setKerberosServiceName(String kerberosServiceName) {
		this.dataSourceBean.setProperty("KERBEROS_SERVICA_NAME", kerberosServiceName);
	}

	public String getKerberosServiceName() {
		return this.dataSourceBean.getProperty("KERBEROS_SERVICA_NAME");
	}

	public void setKerberosDomain(String kerberosDomain) {
		this.dataSourceBean.setProperty("KERBEROS_DOMAIN", kerberosDomain);
	}

	public String getKerberosDomain(String kerberosDomain) {
		return this.dataSourceBean.getProperty("KERBEROS_DOMAIN");
	}

	public void setKerberosConfigFilePath(String kerberosConfigFilePath) {
		this.dataSourceBean.setProperty("KERBEROS_CONFIG_FILE_PATH", kerberosConfigFilePath);
	}

	public String getKerberosConfigFilePath() {
		return this.dataSourceBean.getProperty("KERBEROS_CONFIG_FILE_PATH");
	}

	public void setKerberosKeytabPath(String kerberosKeytabPath) {
		this.dataSourceBean.setProperty("KERBEROS_KEYTAB_PATH", kerberosKeytabPath);
	}

	public String getKerberosKeytabPath(String kerberosKeytabPath) {
		return this.dataSourceBean.getProperty("KERBEROS_KEYTAB_PATH");
	}
	
}
