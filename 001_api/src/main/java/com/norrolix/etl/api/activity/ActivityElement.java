/*
 * Holds one component entry read from activities.xml: its element name, type, role, the class
 * names of its activity and processor, and the error types it can raise. It is a plain mutable
 * holder with no checks, so any field may be null until set.
 */
package com.norrolix.etl.api.activity;

import com.norrolix.etl.api.model.ErrorType;

/**
 * activities.xml中登记的一个组件
 */
public class ActivityElement {

	/**
	 * 元素名：dataFlowActivity、controlFlowActivity、dataFlowProcessor
	 */
	private String name;

	/**
	 * 组件类型
	 */
	private String type;

	private String role;

	private String activityClass;

	private String processorClass;

	/**
	 * getErrorTypes returns this same array, so a caller that edits its slots changes this element
	 * too.
	 */
	private ErrorType[] errorTypes;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getActivityClass() {
		return activityClass;
	}

	public void setActivityClass(String activityClass) {
		this.activityClass = activityClass;
	}

	public String getProcessorClass() {
		return processorClass;
	}

	public void setProcessorClass(String processorClass) {
		this.processorClass = processorClass;
	}

	public ErrorType[] getErrorTypes() {
		return errorTypes;
	}

	public void setErrorTypes(ErrorType[] errorTypes) {
		this.errorTypes = errorTypes;
	}
}
