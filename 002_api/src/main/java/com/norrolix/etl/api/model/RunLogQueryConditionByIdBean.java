/*
 * Declares an empty BaseBean subtype holding only a fixed serialVersionUID.
 */
package com.norrolix.etl.api.model;

/**
 * 按活动ID的运行日志查询条件，由 RunLogService 使用
 */
public class RunLogQueryConditionByIdBean extends BaseBean {
	private static final long serialVersionUID = 1943627707637990855L;
}
