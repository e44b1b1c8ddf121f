/*
 * Describes one data-source directory for import or export as a tree node: dirBean is the
 * directory, dataSourceDirImpExpBeans holds child directories of this same type, and
 * dataSourceImpExpBeans the data sources stored in it.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.DirBean;

public class DataSourceDirImpExpBean extends ObjectImpExpBean
{
	private static final long serialVersionUID = -2189658393278932554L;
	private DirBean dirBean;
	/**
	 * All three fields start null, so tree walkers need a null check on each array.
	 */
	private DataSourceDirImpExpBean[] dataSourceDirImpExpBeans;
	private DataSourceImpExpBean[] dataSourceImpExpBeans;

	public DirBean getDirBean()
	{
		return dirBean;
	}

	public void setDirBean(DirBean dirBean)
	{
		this.dirBean = dirBean;
	}

	public DataSourceDirImpExpBean[] getDataSourceDirImpExpBeans()
	{
		return dataSourceDirImpExpBeans;
	}

	public void setDataSourceDirImpExpBeans(DataSourceDirImpExpBean[] dataSourceDirImpExpBeans)
	{
		this.dataSourceDirImpExpBeans = dataSourceDirImpExpBeans;
	}

	public DataSourceImpExpBean[] getDataSourceImpExpBeans()
	{
		return dataSourceImpExpBeans;
	}

	public void setDataSourceImpExpBeans(DataSourceImpExpBean[] dataSourceImpExpBeans)
	{
		this.dataSourceImpExpBeans = dataSourceImpExpBeans;
	}
}
