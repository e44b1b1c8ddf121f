/*
 * Declares only a serialization id; all state and behaviour come from SimpleBean.
 */
package com.norrolix.etl.api.model;

/**
 * SQL血缘分析中的一列
 */
public class SQLColumnBean extends SimpleBean {
	private static final long serialVersionUID = -3520470153216528701L;
}
