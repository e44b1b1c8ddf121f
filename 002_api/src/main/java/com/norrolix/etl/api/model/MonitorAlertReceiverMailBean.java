/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * 监控告警接收邮箱，由 AlertService 使用
 */
public class MonitorAlertReceiverMailBean extends BaseBean {
	private static final long serialVersionUID = -3610750054235724195L;
}
