/*
 * Declares only a serialization id; all state and behaviour come from BaseBean.
 */
package com.norrolix.etl.api.model;

/**
 * 数据库处理异常信息，由 ActivityService.getDBProcessExceptions 返回
 */
public class DBProcessExceptionBean extends BaseBean {
	private static final long serialVersionUID = -2676044902095775538L;
}
