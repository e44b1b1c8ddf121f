/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * 监控告警发送邮箱，由 AlertService 使用
 */
public class MonitorAlertSenderMailBean extends BaseBean {
	private static final long serialVersionUID = -2052284453357513563L;
}
