/*
 * Carries one file path parameter for a DDS dataset; the path is stored as given, with no check.
 */
package com.norrolix.etl.api.model;

/**
 * DDS数据集参数BEAN
 */
public class DdsDataParam extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String filePath;// 文件地址

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

}
