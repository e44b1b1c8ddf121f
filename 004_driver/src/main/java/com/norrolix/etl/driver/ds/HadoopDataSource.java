/*
 * Client-side handle for a Hadoop-type data source. It tags the inherited dataSourceBean with type
 * code 2002 and keeps version and Kerberos settings as string properties on it. It pushes Hadoop
 * configuration files, a Kerberos config file and a keytab to the server's upload endpoint under
 * the source's id. Uploads read getId(), so they need a bean that already carries the
 * server-assigned id.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.ETLDriverException;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class HadoopDataSource extends DataSource{

	public HadoopDataSource(Connection connection){
		super(connection);
		dataSourceBean.setDataSourceType((short) 2002);
	}
	
	public HadoopDataSource(Connection connection,DataSourceBean dataSourceBean){
		super(connection,dataSourceBean);
		this.dataSourceBean.setDataSourceType((short) 2002);
	}
	
	/**
	 * Files are sent in array order under the 'hadoopConfig' tag. The first failure throws
	 * ETLDriverException and skips the remaining files, leaving earlier uploads in place.
	 */
	public void uploadHadoopConfigFiles(String[] hadoopConfigFiles) {
		long dataSourceId = getDataSourceBean().getId();
		for(String hadoopConfigFile : hadoopConfigFiles){
			try {
				connection.upload("/api/upload/file", hadoopConfigFile, "hadoopConfig", String.valueOf(dataSourceId));
			} catch (ClientProtocolException e) {
				throw new ETLDriverException("upload file failure",e);
			} catch (IOException e) {
				throw new ETLDriverException("upload file failure",e);
			}
		}
	}
	
	/**
	 * Uses the same endpoint as the config upload but the 'kerberosConfig' tag, and the keytab
	 * method below uses 'keytabConfig'.
	 */
	public void uploadKerberosConfigFile(String kerberosConfigFile){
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
	
	public void uploadKerberosKeyTabFile(String kerberosKeyTabFile){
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
	
	
	public void setVersion(String hadoopVersion) {
		this.dataSourceBean.setProperty("VERSION", hadoopVersion);
	}

	public String getVersion() {
		return this.dataSourceBean.getProperty("VERSION");
	}

	/**
	 * Stored as the literal strings "true" or "false".
	 */
	public void setIsUseKerberos(Boolean isUseKerberos) {
		this.dataSourceBean.setProperty("USE_KERBEROS", isUseKerberos?"true":"false");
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
	
}
