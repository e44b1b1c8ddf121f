/*
 * Database data source that sends Kerberos config and keytab files through the inherited
 * connection, passing this source's id with each upload. Both uploads use the same endpoint and
 * differ only in the tag string.
 */
package com.norrolix.etl.driver.ds;

import com.norrolix.etl.api.model.datasource.DataSourceBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.ETLDriverException;

public class HiveDataSource extends DatabaseDataSource{

	public HiveDataSource(Connection connection) {
		super(connection);
	}
	
	public HiveDataSource(Connection connection,DataSourceBean dataSourceBean){
		super(connection,dataSourceBean);
	}

	public void uploadKerberosConfigFile(String kerberosConfigFile){
		DataSourceBean dataSourceBean = getDataSourceBean();
		long dataSourceId = dataSourceBean.getId();
		try {
			// The bean's long id is sent as a string, so an id of 42 goes out as "42".
			connection.upload("/api/upload/file", kerberosConfigFile, "kerberosConfig", String.valueOf(dataSourceId));
		} catch (Exception e) {
			// Any failure is rethrown as an ETLDriverException, and the original cause is not
			// attached.
			throw new ETLDriverException("upload kerberof config file failure");
		}
	}
	
	public void uploadKerberosKeyTabFile(String kerberosKeyTabFile){
		DataSourceBean dataSourceBean = getDataSourceBean();
		long dataSourceId = dataSourceBean.getId();
		try {
			connection.upload("/api/upload/file", kerberosKeyTabFile, "keytabConfig", String.valueOf(dataSourceId));
		} catch (Exception e) {
			throw new ETLDriverException("upload kerberof keytab file failure");
		}
	}

}
