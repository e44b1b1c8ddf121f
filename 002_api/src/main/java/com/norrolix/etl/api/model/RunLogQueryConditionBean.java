/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * 运行日志查询条件，由 RunLogService 使用
 */
public class RunLogQueryConditionBean extends BaseBean {
	private static final long serialVersionUID = 1155041202469392393L;
}
