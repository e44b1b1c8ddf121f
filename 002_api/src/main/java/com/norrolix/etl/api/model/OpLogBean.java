/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * 操作日志，由 OpLogService 返回
 */
public class OpLogBean extends BaseBean {
	private static final long serialVersionUID = 164244405229767661L;
}
