/*
 * Holds one system alert record: the alert type, the object it concerns by id, type code and name,
 * a severity code and message, and the time it was raised. Severity uses the SLIGHT, GENERAL and
 * SERIOUS constants, rising from 10 to 30, and object type uses the OBJECT_TYPE_ codes 0 to 3. The
 * setters accept any short without checking it.
 */
package com.norrolix.etl.api.model;

import java.util.Date;

/**
 * 记录系统告警信息
 */
public class AlertLogBean extends BaseBean {

	private static final long serialVersionUID = 4803795325307211174L;
	/** 轻微 */
	public static final short SLIGHT = 10;

	/** 一般 */
	public static final short GENERAL = 20;

	/** 严重 */
	public static final short SERIOUS = 30;

	/** 对象类型-内部对象 */
	public static final short OBJECT_TYPE_INNER = 0;

	/** 对象类型-元数据对象 */
	public static final short OBJECT_TYPE_METADATA = 1;

	/** 对象类型-数据源对象 */
	public static final short OBJECT_TYPE_DATASOURCE = 2;

	/** 对象类型-执行图 */
	public static final short OBJECT_TYPE_FLOW = 3;

	/** 告警类型 */
	private String alertType;
	/** 涉及对象ID */
	private long objectId;
	/** 涉及对象类型 */
	private short objectType;
	/** 涉及对象的名称 */
	private String objectName;
	/** 告警严重级 */
	private short alertSeverity;
	/** 告警消息 */
	private String alertMessage;
	/** 告警时间 */
	private Date alertTime;

	/**
	 * Keeps the given id without generating one, yet still stamps alertTime with the current time,
	 * so a stored time must be restored with setAlertTime.
	 */
	public AlertLogBean(long id) {
		this.id = id;
		this.alertTime = new Date();
	}

	/**
	 * New alerts get a generated id and are timestamped at construction.
	 */
	public AlertLogBean() {
		super();
		this.initiateId();
		this.alertTime = new Date();
	}

	public void setAlertType(String alertType) {
		this.alertType = alertType;
	}

	public String getAlertType() {
		return alertType;
	}

	public void setObjectId(long objectId) {
		this.objectId = objectId;
	}

	public long getObjectId() {
		return objectId;
	}

	public short getObjectType() {
		return objectType;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setAlertSeverity(short alertSeverity) {
		this.alertSeverity = alertSeverity;
	}

	public short getAlertSeverity() {
		return alertSeverity;
	}

	public void setAlertMessage(String alertMessage) {
		this.alertMessage = alertMessage;
	}

	public String getAlertMessage() {
		return alertMessage;
	}

	public void setAlertTime(Date alertTime) {
		this.alertTime = alertTime;
	}

	public Date getAlertTime() {
		return alertTime;
	}
}
