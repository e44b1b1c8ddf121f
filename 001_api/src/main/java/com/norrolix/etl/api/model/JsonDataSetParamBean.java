/*
 * Holds a file path and charset for a JSON data set, along with the id of the creating user and
 * the creation time.
 */
package com.norrolix.etl.api.model;

import java.util.Date;

public class JsonDataSetParamBean extends BaseBean{

	private static final long serialVersionUID = -615888260862203252L;

	private String filePath;
	private String charset;
	
	/**
	 * The capitalised field names differ from the setters' lower-case parameters, so the setters
	 * can assign them without "this".
	 */
	private long CreateUser;
	private Date CreateTime;
	
	public long getCreateUser() {
		return CreateUser;
	}

	public void setCreateUser(long createUser) {
		CreateUser = createUser;
	}

	public Date getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(Date createTime) {
		CreateTime = createTime;
	}

	public void setFilePath(String filePath)
	{
		this.filePath = filePath;
	}

	public String getFilePath()
	{
		return filePath;
	}

	public void setCharset(String charset)
	{
		this.charset = charset;
	}

	public String getCharset()
	{
		return charset;
	}
	
}
