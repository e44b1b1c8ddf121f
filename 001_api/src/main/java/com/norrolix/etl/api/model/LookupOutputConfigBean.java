/*
 * Describes one output of a lookup: which cache column to take, the output column name, and
 * whether the value is appended or replaces a named column. The output type is meant to be APPEND
 * or REPLACE, but any string is accepted.
 */
package com.norrolix.etl.api.model;

public class LookupOutputConfigBean extends SimpleBean{

	private static final long serialVersionUID = 5285906651792819360L;

	/**
	 * 输出追加
	 */
	public static final String OUTPUT_TYPE_APPEND="APPEND";
	
	/**
	 * 输出替换
	 */
	public static final String OUTPUT_TYPE_REPLACE="REPLACE";
	
	/**
	 * APPEND|REPLACE
	 */
	private String outputType;
	
	/**
	 * Column names are stored as plain strings and are not checked against the cache or the row
	 * here.
	 */
	private String cacheColumnName;
	
	private String outputColumnName;
	
	/**
	 * Stored whatever the output type is; nothing here ties it to REPLACE.
	 */
	private String replaceColumnName;

	public String getOutputType() {
		return outputType;
	}

	public void setOutputType(String outputType) {
		this.outputType = outputType;
	}

	public String getCacheColumnName() {
		return cacheColumnName;
	}

	public void setCacheColumnName(String cacheColumnName) {
		this.cacheColumnName = cacheColumnName;
	}

	public String getOutputColumnName() {
		return outputColumnName;
	}

	public void setOutputColumnName(String outputColumnName) {
		this.outputColumnName = outputColumnName;
	}

	public String getReplaceColumnName() {
		return replaceColumnName;
	}

	public void setReplaceColumnName(String replaceColumnName) {
		this.replaceColumnName = replaceColumnName;
	}
}
