/*
 * JMS connection checks and helpers. Connection details and an extra jar are passed as Strings,
 * while pingWMQConnection takes a DataSourceBean.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSourceBean;

import java.util.Properties;

public interface JmsService {
	public boolean pingConnection(String connFactory, String connUrl,
			String cFactory, String extraJar);

	public ColumnBean[] loadCustomMessageFactoryColumns(String extraJar,
			String cFactory);
	
	public Properties getJNDIProperties();
	
	public String[] getMessageEncryptionNames();
	
	public boolean pingWMQConnection(DataSourceBean wmqBean);
	

}
