/*
 * Declares only the variable name; the constructor gives each new instance an id through
 * BaseBean.initiateId.
 */
package com.norrolix.etl.api.model;

/**
 * 简单变量（键值对），如操作系统命令节点的环境变量
 */
public class SimpleVariableBean extends BaseBean {

	private static final long serialVersionUID = 8117858411133039149L;

	/**
	 * 变量名
	 */
	private String key;

	public SimpleVariableBean() {
		initiateId();
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

}
