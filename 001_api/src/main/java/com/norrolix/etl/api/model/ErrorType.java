/*
 * Immutable pair of an error type id and its description; both are set once by the constructor and
 * have no setters, and the class is Serializable.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;

/**
 * 组件、规则可能产生的错误类型：类型标识及其描述
 */
public class ErrorType implements Serializable {
	private static final long serialVersionUID = -6406851395066829468L;

	private String type;

	private String description;

	public ErrorType(String type, String description) {
		this.type = type;
		this.description = description;
	}

	public String getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}
}
