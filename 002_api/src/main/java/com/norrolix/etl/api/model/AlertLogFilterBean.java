/*
 * Carries the criteria for querying alert records: a begin and end alert time plus arrays of
 * accepted alert types and severity codes. The fields start null, and the setters store the arrays
 * by reference without copying them.
 */
package com.norrolix.etl.api.model;

import java.util.Date;

/**
 * 告警记录的查询过滤条件
 */
public class AlertLogFilterBean extends BaseBean {

	private static final long serialVersionUID = -7883841167473555820L;

	/** 告警时间-起始 */
	private Date alertBeginTime;
	/** 告警时间-终止 */
	private Date alertEndTime;
	/** 告警类型 */
	private String[] alertTypes;
	/** 告警严重级 */
	private short[] alertSeverities;

	public void setAlertBeginTime(Date alertBeginTime) {
		this.alertBeginTime = alertBeginTime;
	}

	public Date getAlertBeginTime() {
		return alertBeginTime;
	}

	public void setAlertEndTime(Date alertEndTime) {
		this.alertEndTime = alertEndTime;
	}

	public Date getAlertEndTime() {
		return alertEndTime;
	}

	/**
	 * Returns the held array itself, so changing its elements alters this filter.
	 */
	public String[] getAlertTypes() {
		return alertTypes;
	}

	public void setAlertTypes(String[] alertTypes) {
		this.alertTypes = alertTypes;
	}

	public short[] getAlertSeverities() {
		return alertSeverities;
	}

	public void setAlertSeverities(short[] alertSeverities) {
		this.alertSeverities = alertSeverities;
	}
}
