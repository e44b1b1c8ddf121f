/*
 * Describes a user-defined function: its name, category, body text, parameter and general
 * descriptions, and the project and directory it belongs to. The no-argument constructor obtains a
 * fresh id, while the long constructor adopts an id the caller supplies.
 */
package com.norrolix.etl.api.model;

/**
 * 自定义函数信息
 */
public class FunctionBean extends BaseBean {
	private static final long serialVersionUID = -1402339875470524437L;

	private String name;

	private String category;

	private String content;

	private String paramDescription;

	private String description;

	private long projectId;

	private long dirId;

	/**
	 * Use this for a new function; initiateId from BaseBean assigns its id.
	 */
	public FunctionBean() {
		super();
		initiateId();
	}

	/**
	 * Use this to rebuild a known function; the given id is written straight into the inherited id
	 * field and initiateId is not called.
	 */
	public FunctionBean(long id) {
		super();
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getParamDescription() {
		return paramDescription;
	}

	public void setParamDescription(String paramDescription) {
		this.paramDescription = paramDescription;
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
