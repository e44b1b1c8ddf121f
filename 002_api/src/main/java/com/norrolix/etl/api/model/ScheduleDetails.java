/*
 * Declares an empty Serializable type whose only member is a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;

/**
 * 调度详情，由 FlowStatService.getScheduleDetails 返回
 */
public class ScheduleDetails implements Serializable {
	private static final long serialVersionUID = -2585415168411262009L;
}
