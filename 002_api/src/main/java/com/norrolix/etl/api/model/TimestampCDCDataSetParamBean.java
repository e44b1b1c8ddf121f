/*
 * Adds the location of the timestamp bookkeeping table (catalog, schema, table and column) to the
 * change-capture settings built from a data set.
 */
package com.norrolix.etl.api.model;

import com.norrolix.etl.api.model.datasource.DataSetBean;

public class TimestampCDCDataSetParamBean extends CDCDataSetParamBean {

	private static final long serialVersionUID = 1121260590880642456L;

	// 时间戳记录表信息
	private String timestampCatalogName;
	private String timestampSchemaName;
	private String timestampTableName;
	private String timestampColumnName;

	/**
	 * Defaults the catalog and schema to the data set's own and the table to its name plus a
	 * suffix; for example, table ORDERS gives ORDERS_TIMESTAMP. The column name stays null until
	 * setTimestampColumnName is called.
	 */
	public TimestampCDCDataSetParamBean(DataSetBean dsBean) {
		super(dsBean);
		this.timestampCatalogName = dsBean.getCatalogName();
		this.timestampSchemaName = dsBean.getSchemaName();
		// 默认时间戳表名===表名+_TIMESTAMP
		this.timestampTableName = dsBean.getTableName() + "_TIMESTAMP";
		// Marks the comparing table as not filled, the opposite of what the trigger variant's
		// constructor sets.
		this.comparingTableFilled = false;
	}

	public void setTimestampCatalogName(String timestampCatalogName) {
		this.timestampCatalogName = timestampCatalogName;
	}

	public String getTimestampCatalogName() {
		return timestampCatalogName;
	}

	public void setTimestampSchemaName(String timestampSchemaName) {
		this.timestampSchemaName = timestampSchemaName;
	}

	public String getTimestampSchemaName() {
		return timestampSchemaName;
	}

	public void setTimestampTableName(String timestampTableName) {
		this.timestampTableName = timestampTableName;
	}

	public String getTimestampTableName() {
		return timestampTableName;
	}

	public void setTimestampColumnName(String timestampColumnName) {
		this.timestampColumnName = timestampColumnName;
	}

	public String getTimestampColumnName() {
		return timestampColumnName;
	}
}
