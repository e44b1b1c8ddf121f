/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * 监控告警客户端，由 AlertService 使用
 */
public class MonitorAlertClientBean extends BaseBean {
	private static final long serialVersionUID = 1078658693725191242L;
}
