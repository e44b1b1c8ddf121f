/*
 * Describes one data-set directory for import or export as a tree node: dirBean holds the
 * directory itself, dataSetDirImpExpBeans its subdirectories as nodes of this same type, and
 * dataSetImpExpBeans the data sets inside it.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.DirBean;

public class DataSetDirImpExpBean extends ObjectImpExpBean
{
	private static final long serialVersionUID = 5238817667659226645L;
	private DirBean dirBean;
	/**
	 * These arrays start null, not empty, so code walking the tree must check for null before
	 * iterating.
	 */
	private DataSetDirImpExpBean[] dataSetDirImpExpBeans;
	private DataSetImpExpBean[] dataSetImpExpBeans;

	public DirBean getDirBean()
	{
		return dirBean;
	}

	public void setDirBean(DirBean dirBean)
	{
		this.dirBean = dirBean;
	}

	public DataSetDirImpExpBean[] getDataSetDirImpExpBeans()
	{
		return dataSetDirImpExpBeans;
	}

	public void setDataSetDirImpExpBeans(DataSetDirImpExpBean[] dataSetDirImpExpBeans)
	{
		this.dataSetDirImpExpBeans = dataSetDirImpExpBeans;
	}

	public DataSetImpExpBean[] getDataSetImpExpBeans()
	{
		return dataSetImpExpBeans;
	}

	public void setDataSetImpExpBeans(DataSetImpExpBean[] dataSetImpExpBeans)
	{
		this.dataSetImpExpBeans = dataSetImpExpBeans;
	}

}
