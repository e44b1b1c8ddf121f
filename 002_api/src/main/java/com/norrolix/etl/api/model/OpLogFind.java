/*
 * Declares an empty Serializable type whose only member is a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;

/**
 * 操作日志查询条件，由 OpLogService 使用
 */
public class OpLogFind implements Serializable {
	private static final long serialVersionUID = -1946445158369636044L;
}
