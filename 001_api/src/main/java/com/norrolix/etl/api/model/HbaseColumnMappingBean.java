/*
 * Declares only a serialization id; all state and behaviour come from SimpleBean.
 */
package com.norrolix.etl.api.model;

/**
 * HBase列族、列与数据集列的映射
 */
public class HbaseColumnMappingBean extends SimpleBean {
	private static final long serialVersionUID = 8406137458020531195L;
}
