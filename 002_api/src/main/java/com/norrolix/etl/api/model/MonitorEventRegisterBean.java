/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * 监控事件注册，由 MonitorService 使用
 */
public class MonitorEventRegisterBean extends BaseBean {
	private static final long serialVersionUID = -4005877569626766632L;
}
