/*
 * Groups several data-set import/export entries in one bean; the only constructor takes the array,
 * so there is no no-argument construction.
 */
package com.norrolix.etl.api.model.impexp;

public class DataSetsImpExpBean extends ObjectImpExpBean
{

	private static final long serialVersionUID = 5855707659670975408L;

	/**
	 * Package-private, so classes in this package can reach it without the accessors.
	 */
	DataSetImpExpBean[] dataSetImpExpBeans;

	public DataSetsImpExpBean(DataSetImpExpBean[] dataSetImpExpBeans)
	{
		this.dataSetImpExpBeans = dataSetImpExpBeans;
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
