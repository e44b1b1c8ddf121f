package com.norrolix.etl.api.model;

import java.util.HashMap;

/**
 * @description 定时任务节点信息
 */
public class TaskScheduledContext extends BaseBean {
	/**
	 * 默认序列号
	 */
	private static final long serialVersionUID = 13552957330778728L;

	private long scheduledExecuteId;// 调度器的执行ID
	private long scheduledActivityId;// 调度器的活动ID
	private long executeId;// 工作流执行时的执行ID
	private long workerExecuteId; // 工作流在调度器的执行ID(工作节点)
	private long workerFlowId; // 工作流在设计器的id(工作节点)
	private long schedulerParentExecuteId; // 调度器时被谁触发，默认为0

	private FlowBean flow;// 工作流 方便工作节点的执行
	private boolean isJobNode; // 是否是调度作业节点，default=false
	private String executor;

	private HashMap<String, String> metaConfig;

	public TaskScheduledContext(long id) {
		this.id = id;
	}

	public TaskScheduledContext() {
		this.initiateId();
	}

	/**
	 * 获取执行ID
	 *
	 * @return 执行ID
	 */
	public long getExecuteId() {
		return executeId;
	}

	/**
	 * 设置执行ID
	 *
	 * @param executeId 执行ID
	 */
	public void setExecuteId(long executeId) {
		this.executeId = executeId;
	}

	/**
	 * 获取调度器中工作节点的执行ID
	 *
	 * @return 工作节点的执行ID
	 */
	public long getWorkerExecuteId() {
		return workerExecuteId;
	}

	/**
	 * 设置调度器中工作节点的执行ID
	 *
	 * @param workerExecuteId 工作节点的执行ID
	 */
	public void setWorkerExecuteId(long workerExecuteId) {
		this.workerExecuteId = workerExecuteId;
	}

	/**
	 * 获取调度器的执行ID
	 *
	 * @return 调度器的执行ID
	 */
	public long getScheduledExecuteId() {
		return scheduledExecuteId;
	}

	/**
	 * 设置调度器的执行ID
	 *
	 * @param scheduledExecuteId 调度器的执行ID
	 */
	public void setScheduledExecuteId(long scheduledExecuteId) {
		this.scheduledExecuteId = scheduledExecuteId;
	}

	/**
	 * 获取调度器中定时执行节点的activityId
	 *
	 * @return 定时执行节点的activityId
	 */
	public long getScheduledActivityId() {
		return scheduledActivityId;
	}

	/**
	 * 设置调度器中定时执行节点的activityId
	 *
	 * @param scheduledActivityId 定时执行节点的activityId
	 */
	public void setScheduledActivityId(long scheduledActivityId) {
		this.scheduledActivityId = scheduledActivityId;
	}

	/**
	 * 设置工作流
	 *
	 * @param flow 工作流
	 */
	public void setFlowBean(FlowBean flow) {
		this.flow = flow;
	}

	/**
	 * 获取工作流
	 *
	 * @return 工作流
	 */
	public FlowBean getFlowBean() {
		return this.flow;
	}

	/**
	 * 获取触发工作流的调度器execuetId，默认0
	 *
	 * @return executeId
	 */
	public long getSchedulerParentExecuteId() {
		return schedulerParentExecuteId;
	}

	/**
	 * 设置触发工作流的调度器execuetId
	 *
	 * @param schedulerParentExecuteId
	 */
	public void setSchedulerParentExecuteId(long schedulerParentExecuteId) {
		this.schedulerParentExecuteId = schedulerParentExecuteId;
	}

	/**
	 * 获取调度器中工作节点设计器xml的flowId
	 *
	 * @return workerFlowId flowId
	 */
	public long getWorkerFlowId() {
		return workerFlowId;
	}

	/**
	 * 设置调度器中工作节点设计器xml的flowId
	 *
	 * @param workerFlowId flowId
	 */
	public void setWorkerFlowId(long workerFlowId) {
		this.workerFlowId = workerFlowId;
	}

	/**
	 * 是否是调度作业节点，default=false
	 *
	 * @return boolean default=false
	 */
	public boolean isJobNode() {
		return isJobNode;
	}

	/**
	 * 设置是否是调度作业节点
	 *
	 * @param isJobNode
	 */
	public void setJobNode(boolean isJobNode) {
		this.isJobNode = isJobNode;
	}

	private int executeMode = 1;

	public void setExecuteMode(int executeMode) {
		this.executeMode = executeMode;
	}

	public int getExecuteMode() {
		return executeMode;
	}

	public String getExecutor() {
		return executor;
	}

	public void setExecutor(String executor) {
		this.executor = executor;
	}

	public void setMetaConfig(HashMap<String, String> metaConfig) {
		this.metaConfig = metaConfig;
	}

	public HashMap<String, String> getMetaConfig() {
		return metaConfig;
	}

}
