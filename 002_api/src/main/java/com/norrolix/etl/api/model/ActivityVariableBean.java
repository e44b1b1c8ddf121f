/*
 * Declares only a serialization id; all state and behaviour come from BaseBean.
 */
package com.norrolix.etl.api.model;

/**
 * 活动单个执行实例过程中的状态信息（DataFlowActivityVariableBean 的父类）
 */
public class ActivityVariableBean extends BaseBean {
	private static final long serialVersionUID = 544975138948103128L;
}
