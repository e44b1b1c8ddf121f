/*
 * Holds the filter values for a query on flow run logs. executeId is a boxed Long, so it can be
 * null when no execute id is given, whereas a primitive long would read 0.
 */
package com.norrolix.etl.api.model;

/**
 * 流程运行日志的查询条件
 */
public class FlowLogQueryParamBean extends BaseBean {

	private static final long serialVersionUID = 3570590832063633271L;

	/**
	 * 流程执行Id
	 */
	private Long executeId;
	/**
	 * 流程名称
	 */
	private String flowName;
	/**
	 * 流程类型，T：转换，J：作业
	 */
	private String flowType;

	public Long getExecuteId() {
		return executeId;
	}

	public void setExecuteId(Long executeId) {
		this.executeId = executeId;
	}

	public String getFlowName() {
		return flowName;
	}

	public void setFlowName(String flowName) {
		this.flowName = flowName;
	}

	public String getFlowType() {
		return flowType;
	}

	public void setFlowType(String flowType) {
		this.flowType = flowType;
	}

}
