/*
 * Adds a key column name and an input column name to SimpleBean, inheriting its identity equality,
 * shallow clone and transient data.
 */
package com.norrolix.etl.api.model;

public class SimpleColumnBean  extends SimpleBean {

	private static final long serialVersionUID = 1072708832602895361L;

	/**
	 * Both names start null and are stored as given.
	 */
	private String keyColumnName;
	private String inputColumnName;
	
	public String getKeyColumnName() {
		return keyColumnName;
	}
	public void setKeyColumnName(String keyColumnName) {
		this.keyColumnName = keyColumnName;
	}
	public String getInputColumnName() {
		return inputColumnName;
	}
	public void setInputColumnName(String inputColumnName) {
		this.inputColumnName = inputColumnName;
	}
	
}
