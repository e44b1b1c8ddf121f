/*
 * Declares an empty Serializable type whose only member is a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;

/**
 * 运行统计查询条件，由 RunLogService.getRunStat 使用
 */
public class StatSearchCriteria implements Serializable {
	private static final long serialVersionUID = 1153170447485684621L;
}
