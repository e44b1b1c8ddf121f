/*
 * Holds a project's name and description. The no-argument constructor obtains a fresh id through
 * BaseBean.initiateId, while the long constructor adopts a known id and skips that call.
 */
package com.norrolix.etl.api.model;

/**
 * 工程信息
 */
public class ProjectBean extends BaseBean {
	private static final long serialVersionUID = 4390625519725542911L;

	private String projectName;

	private String description;

	public ProjectBean() {
		super();
		initiateId();
	}

	public ProjectBean(long id) {
		super();
		this.id = id;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
