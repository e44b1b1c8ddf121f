/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * 监控事件，由 MonitorService 使用
 */
public class MonitorEventBean extends BaseBean {
	private static final long serialVersionUID = 3844687468605718549L;
}
