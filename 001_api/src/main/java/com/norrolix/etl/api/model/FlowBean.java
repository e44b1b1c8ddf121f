/*
 * Describes a transformation or job by type code, name, description, owning project and directory.
 * The no-argument constructor obtains a fresh id, while the long constructor adopts an id the
 * caller already has.
 */
package com.norrolix.etl.api.model;

/**
 * 流程（转换、作业）基本信息
 */
public class FlowBean extends BaseBean {
	private static final long serialVersionUID = -2650743530120563840L;

	/**
	 * Protected, so subclasses can assign the type code directly without going through the setter.
	 */
	protected String flowType;

	private String name;

	private String description;

	private long projectId;

	private long dirId;

	/**
	 * initiateId comes from BaseBean; this is the only FlowBean constructor that calls it.
	 */
	public FlowBean() {
		super();
		initiateId();
	}

	public FlowBean(long id) {
		super();
		this.id = id;
	}

	/**
	 * 流程类型：T 转换，J 作业
	 */
	public String getFlowType() {
		return flowType;
	}

	public void setFlowType(String flowType) {
		this.flowType = flowType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getProjectId() {
		return projectId;
	}

	public void setProjectId(long projectId) {
		this.projectId = projectId;
	}

	public long getDirId() {
		return dirId;
	}

	public void setDirId(long dirId) {
		this.dirId = dirId;
	}
}
