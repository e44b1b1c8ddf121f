/*
 * Holds the settings of a row-to-column component: the target column, the value column and the
 * pivot category value, all plain strings that are stored without checks.
 */
package com.norrolix.etl.api.model;

/**
 * 行列转换组件
 */
public class RowToColumnBean extends BaseBean {

	private static final long serialVersionUID = 3058083545836300116L;
	
	/** 「目标字段」属性 */
	private String targetColumnName;
	
	/** 「值字段」属性 */
	private String valueColumnName;

	/** 「行列转换分类字段取值」属性*/
	private String pivotColumnValue;
	
	public String getTargetColumnName() {
		return targetColumnName;
	}

	public void setTargetColumnName(String targetColumnName) {
		this.targetColumnName = targetColumnName;
	}

	public String getValueColumnName() {
		return valueColumnName;
	}

	public void setValueColumnName(String valueColumnName) {
		this.valueColumnName = valueColumnName;
	}

	public String getPivotColumnValue() {
		return pivotColumnValue;
	}

	/**
	 * The parameter is named keyValue, but it sets pivotColumnValue, which getPivotColumnValue
	 * reads back.
	 */
	public void setPivotColumnValue(String keyValue) {
		this.pivotColumnValue = keyValue;
	}

}
