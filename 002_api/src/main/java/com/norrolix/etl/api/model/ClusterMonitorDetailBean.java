/*
 * Records one flow execution on a cluster node for monitoring: a status message, the executing
 * node id, the flow type, an execute mode code, and the begin and end times. There is no
 * constructor, so the id stays 0 unless setId is called, and all fields start null or 0.
 */
package com.norrolix.etl.api.model;

import java.util.Date;

/**
 * 流程集群运行时用于监控执行明细的bean
 * 
 */
public class ClusterMonitorDetailBean extends BaseBean {

	private static final long serialVersionUID = 7916978097013329224L;

	// 本次流程执行状态
	private String statusMsg;
	// 执行节点ID
	private String clusterExecuteNodeId;
	// 集群流程类型
	private String flowType;
	// 流程模式
	private int executeModal;
	// 开始时间
	private Date beginDate;
	// 结束时间
	private Date endDate;

	public String getStatusMsg() {
		return statusMsg;
	}

	public void setStatusMsg(String statusMsg) {
		this.statusMsg = statusMsg;
	}

	public String getClusterExecuteNodeId() {
		return clusterExecuteNodeId;
	}

	public void setClusterExecuteNodeId(String clusterExecuteNodeId) {
		this.clusterExecuteNodeId = clusterExecuteNodeId;
	}

	public String getFlowType() {
		return flowType;
	}

	public void setFlowType(String flowType) {
		this.flowType = flowType;
	}

	public int getExecuteModal() {
		return executeModal;
	}

	public void setExecuteModal(int executeModal) {
		this.executeModal = executeModal;
	}

	/**
	 * Begin and end dates are stored as given, without checking that the end follows the begin.
	 */
	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getBeginDate() {
		return beginDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getEndDate() {
		return endDate;
	}

}
