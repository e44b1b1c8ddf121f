/*
 * Change-capture settings for trigger-based capture: a trigger name and a sync switch, with
 * defaults derived from the data set.
 */
package com.norrolix.etl.api.model;

import com.norrolix.etl.api.model.datasource.DataSetBean;

public class TriggerCDCDataSetParamBean extends CDCDataSetParamBean {

	private static final long serialVersionUID = 3157872666210587909L;

	//默认触发器名称===表名+_CDC_TG
	private String triggerName;

	private boolean doubleSync;//是否与数据库同步的开关

	public TriggerCDCDataSetParamBean(DataSetBean dsBean) {
		super(dsBean);
		// For example, table ORDERS gives trigger ORDERS_CDC_TG.
		triggerName = dsBean.getTableName() + "_CDC_TG";

		//默认侦测新数据字段===数组和checkColumnNames是一样的
		this.uoColumnNames = this.checkColumnNames.clone();
		this.comparingTableFilled = true;
	}

	public String getTriggerName() {
		return triggerName;
	}

	public void setTriggerName(String triggerName) {
		this.triggerName = triggerName;
	}

	public void setDoubleSync(boolean doubleSync) {
		this.doubleSync = doubleSync;
	}

	public boolean doubleSync() {
		return doubleSync;
	}
}
