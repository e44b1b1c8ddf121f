/*
 * Collects the data-source part of an export in one bean: flat arrays of data sources and data
 * sets, plus the roots of the data-source and data-set directory trees. The four arrays are
 * independent fields, each null until set, and nothing here checks that an entry in a flat array
 * also appears inside a directory tree.
 */
package com.norrolix.etl.api.model.impexp;

public class DataSourcesImpExpBean extends ObjectImpExpBean
{

	private static final long serialVersionUID = 7521941003003314656L;

	private DataSourceImpExpBean[] dataSourceImpExpBeans;

	private DataSetImpExpBean[] dataSetImpExpBeans;

	private DataSourceDirImpExpBean[] dataSourceDirImpExpBeans;

	/**
	 * Each element is the root of a recursive DataSetDirImpExpBean tree.
	 */
	private DataSetDirImpExpBean[] dataSetDirImpExpBeans;

	public void setDataSourceImpExpBeans(DataSourceImpExpBean[] dataSourceImpExpBeans)
	{
		this.dataSourceImpExpBeans = dataSourceImpExpBeans;
	}

	public DataSourceImpExpBean[] getDataSourceImpExpBeans()
	{
		return dataSourceImpExpBeans;
	}

	public void setDataSetImpExpBeans(DataSetImpExpBean[] dataSetImpExpBeans)
	{
		this.dataSetImpExpBeans = dataSetImpExpBeans;
	}

	public DataSetImpExpBean[] getDataSetImpExpBeans()
	{
		return dataSetImpExpBeans;
	}

	public DataSourceDirImpExpBean[] getDataSourceDirImpExpBeans()
	{
		return dataSourceDirImpExpBeans;
	}

	public void setDataSourceDirImpExpBeans(DataSourceDirImpExpBean[] dataSourceDirImpExpBeans)
	{
		this.dataSourceDirImpExpBeans = dataSourceDirImpExpBeans;
	}

	public DataSetDirImpExpBean[] getDataSetDirImpExpBeans()
	{
		return dataSetDirImpExpBeans;
	}

	public void setDataSetDirImpExpBeans(DataSetDirImpExpBean[] dataSetDirImpExpBeans)
	{
		this.dataSetDirImpExpBeans = dataSetDirImpExpBeans;
	}
}
