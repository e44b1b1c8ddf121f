/*
 * Declares an empty Serializable type whose only member is a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;

/**
 * 调度流程统计，由 FlowStatService.statScheduledFlow 返回
 */
public class FlowStat implements Serializable {
	private static final long serialVersionUID = -3654123509680840814L;
}
