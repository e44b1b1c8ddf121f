/*
 * Parameter bean for an Avro data set: data and schema file paths, the writer schema as JSON text,
 * a file mode, and the creator id and creation time.
 */
package com.norrolix.etl.api.model;

import java.util.Date;

public class AVRODataSetParamBean extends BaseBean {
	private static final long serialVersionUID = -2656427024226408784L;
	private String dataFilePath;	
	/**
	 * The field names are capitalised, but the accessors are getCreateUser/getCreateTime, so the
	 * bean properties read createUser and createTime.
	 */
	private long CreateUser;
	private Date CreateTime;
	
	private String schemaFilePath;	
	private String writerSchemaJson;
	private String fileMode;
	
	
	
	public String getWriterSchemaJson() {
		return writerSchemaJson;
	}

	public void setWriterSchemaJson(String writerSchemaJson) {
		this.writerSchemaJson = writerSchemaJson;
	}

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

	public void setDataFilePath(String dataFilePath) {
		this.dataFilePath = dataFilePath;
	}
	
	public String getDataFilePath(){
		return dataFilePath;
	}
	
	public String getFileMode() {
		return fileMode;
	}

	public void setFileMode(String fileMode) {
		this.fileMode = fileMode;
	}
	
	public void setSchemaFilePath(String schemaFilePath) {
		this.schemaFilePath = schemaFilePath;
	}
	
	public String getSchemaFilePath(){
		return schemaFilePath;
	}
}
