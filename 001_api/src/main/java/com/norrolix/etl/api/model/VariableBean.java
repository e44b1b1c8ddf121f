/*
 * Describes a user variable: its name, text value, category, description, project and directory.
 * The no-argument constructor obtains a fresh id, while the long constructor adopts a known id;
 * the value is kept as a string whatever it represents.
 */
package com.norrolix.etl.api.model;

/**
 * 变量信息
 */
public class VariableBean extends BaseBean {
	private static final long serialVersionUID = 7813496502213861290L;

	private String name;

	private String value;

	private String category;

	private String description;

	private long projectId;

	private long dirId;

	/**
	 * Use this for a new variable; BaseBean.initiateId assigns its id.
	 */
	public VariableBean() {
		super();
		initiateId();
	}

	/**
	 * Use this to rebuild a stored variable; the id is assigned directly and initiateId is not
	 * called.
	 */
	public VariableBean(long id) {
		super();
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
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
