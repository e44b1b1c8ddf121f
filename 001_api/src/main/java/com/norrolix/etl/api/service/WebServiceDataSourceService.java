/*
 * Declares SOAP operation discovery, request text per operation, and request URL and content type
 * lookup, each throwing checked exceptions, plus a boxed Boolean ping.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.model.datasource.DataSourceBean;

public interface WebServiceDataSourceService {
	public String[] getAllOperations(DataSourceBean dataSourceBean) throws Exception;
	public String getSoapRequestText(DataSourceBean dataSourceBean, String operation) throws Exception;
	public String getRequestURL(DataSourceBean dataSourceBean) throws Exception;
    public String getContentType(DataSourceBean dataSourceBean) throws Exception;
    public Boolean ping(DataSourceBean dataSourceBean);
}
