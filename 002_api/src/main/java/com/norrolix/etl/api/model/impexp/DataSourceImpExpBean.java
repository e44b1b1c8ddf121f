/*
 * Wraps a single DataSourceBean so it can sit in the import/export tree beside the other
 * ObjectImpExpBean subclasses; the accessors only store and return it.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.datasource.DataSourceBean;

public class DataSourceImpExpBean extends ObjectImpExpBean
{

	private static final long serialVersionUID = -2895899962411368751L;
	private DataSourceBean dataSourceBean;

	public void setDataSourceBean(DataSourceBean dataSourceBean)
	{
		this.dataSourceBean = dataSourceBean;
	}

	public DataSourceBean getDataSourceBean()
	{
		return dataSourceBean;
	}
}
