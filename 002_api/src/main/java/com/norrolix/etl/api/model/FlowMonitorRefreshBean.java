/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * 流程监控刷新信息，由 MonitorService.getFlowMonitorRefreshBeans 返回
 */
public class FlowMonitorRefreshBean extends BaseBean {
	private static final long serialVersionUID = 166021807333547230L;
}
