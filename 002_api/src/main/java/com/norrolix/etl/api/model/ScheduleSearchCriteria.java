/*
 * Declares an empty Serializable type whose only member is a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;

/**
 * 调度查询条件，由 FlowStatService 使用
 */
public class ScheduleSearchCriteria implements Serializable {
	private static final long serialVersionUID = 105901640180880419L;
}
