/*
 * Holds one pair of column names that maps an input column to a reference-data column for a
 * dataset lookup. It is built empty and filled through setters.
 */
package com.norrolix.etl.api.model;

/**
 * 数据集查找：输入列与参考数据列的映射
 */
public class KeyColumnMapBean extends BaseBean {
	private static final long serialVersionUID = -1873825546479170759L;

	/** 输入列名 */
	private String inputColumnName;
	/** 参考数据列名 */
	private String refColumnName;

	public KeyColumnMapBean() {
		// Every instance calls initiateId as soon as it is constructed, before any setter runs.
		initiateId();
	}

	public String getInputColumnName() {
		return inputColumnName;
	}

	public void setInputColumnName(String inputColumnName) {
		this.inputColumnName = inputColumnName;
	}

	public String getRefColumnName() {
		return refColumnName;
	}

	public void setRefColumnName(String refColumnName) {
		this.refColumnName = refColumnName;
	}

	@Override
	public KeyColumnMapBean clone() {
		// Narrows the return type of clone so callers get a KeyColumnMapBean without casting.
		return (KeyColumnMapBean) super.clone();
	}
}
