/*
 * Wraps one DataSetBean for import or export, together with synchronizedIds, a plain String whose
 * format this class neither builds nor checks.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.datasource.DataSetBean;

public class DataSetImpExpBean extends ObjectImpExpBean
{

	private static final long serialVersionUID = 609952985788406737L;

	private DataSetBean dataSetBean;
	private String synchronizedIds;

	public void setDataSetBean(DataSetBean dataSetBean)
	{
		this.dataSetBean = dataSetBean;
	}

	public DataSetBean getDataSetBean()
	{
		return dataSetBean;
	}

	public String getSynchronizedIds() {
		return synchronizedIds;
	}

	public void setSynchronizedIds(String synchronizedIds) {
		this.synchronizedIds = synchronizedIds;
	}
}
