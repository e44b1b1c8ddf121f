/*
 * Declares an empty Serializable type holding only a serialVersionUID.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;

/**
 * 运行日志统计行（RunLogStatSlice 的元素）
 */
public class RunLogRow implements Serializable {
	private static final long serialVersionUID = -1519052300582919851L;
}
