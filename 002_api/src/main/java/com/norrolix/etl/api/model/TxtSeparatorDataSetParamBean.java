/*
 * Holds the settings for reading a delimited text file: location, encoding, row and column
 * separators, quote, null marker, header flag, compression type and creator details. All setters
 * store values as given; only the column separator getter rewrites its value.
 */
package com.norrolix.etl.api.model;

import java.util.Date;

/**
 * 类TxtSeparatorDataSetParamBean.java的实现描述：文本数据集组件参数BEAN(分隔符模式)
 * 
 */
public class TxtSeparatorDataSetParamBean extends BaseBean {

	private static final long serialVersionUID = 3393359511516993960L;

	private String filePath;// 文件地址

	private String charset;// 编码

	private String rowSeparator;// 行分隔符

	private String columnSeparator;// 列分隔符

	private String textQuote;// 文本引用符

	private String nullString;// 空值处理

	private boolean hasColumnHeader;// 是否有字段头
	/**
	 * 创建用户
	 **/
	private long CreateUser;
	/**
	 * 创建时间
	 **/
	private Date CreateTime;

	/**
	 * The CreateUser and CreateTime fields are capitalised, but their accessors follow the usual
	 * getter and setter names.
	 */
	public long getCreateUser() {
		return CreateUser;
	}

	public void setCreateUser(long createUser) {
		CreateUser = createUser;
	}

	public Date getCreateTime() {
		return CreateTime;
	}

	/**
	 * Keeps the Date object itself, not a copy.
	 */
	public void setCreateTime(Date createTime) {
		CreateTime = createTime;
	}

	/**
	 * 压缩(读取文件时是否需要根据此项来判断是否需要解压)
	 */
	private CompressType compressType;// 压缩类型

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public String getCharset() {
		return charset;
	}

	public void setRowSeparator(String rowSeparator) {
		this.rowSeparator = rowSeparator;
	}

	public String getRowSeparator() {
		return rowSeparator;
	}

	public void setColumnSeparator(String columnSeparator) {
		this.columnSeparator = columnSeparator;
	}

	/**
	 * Maps the word tab in any letter case to a tab character, so TAB or Tab gives \t; any other
	 * value, including null, is returned as stored.
	 */
	public String getColumnSeparator() {
		if ("tab".equalsIgnoreCase(columnSeparator))
			return "\t";
		return columnSeparator;
	}

	public void setTextQuote(String textQuote) {
		this.textQuote = textQuote;
	}

	public String getTextQuote() {
		return textQuote;
	}

	public void setNullString(String nullString) {
		this.nullString = nullString;
	}

	public String getNullString() {
		return nullString;
	}

	public boolean hasColumnHeader() {
		return hasColumnHeader;
	}

	public void setHasColumnHeader(boolean hasColumnHeader) {
		this.hasColumnHeader = hasColumnHeader;
	}

	public CompressType getCompressType() {
		return compressType;
	}

	/**
	 * A null compression type is accepted, and the field stays null until it is set.
	 */
	public void setCompressType(CompressType compressType) {
		this.compressType = compressType;
	}

}
