/*
 * Names a trigger and its owning project. The single constructor calls initiateId, so every new
 * instance gets an id, and projectId reads 0 until set.
 */
package com.norrolix.etl.api.model;

/**
 * 触发器
 */
public class TriggerBean extends BaseBean {

	private static final long serialVersionUID = 3705358023381312309L;

	/**
	 * 触发器名称
	 */
	private String name;
	/**
	 * 所属工程Id
	 */
	private long projectId;

	public TriggerBean() {
		initiateId();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getProjectId() {
		return projectId;
	}

	public void setProjectId(long projectId) {
		this.projectId = projectId;
	}

}
