/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * 调度监控信息，由 MonitorService 使用
 */
public class ScheduleMonitorBean extends BaseBean {
	private static final long serialVersionUID = -3034724357144936192L;
}
