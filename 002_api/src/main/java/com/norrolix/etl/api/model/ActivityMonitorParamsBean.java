/*
 * Groups the inputs passed with a monitoring request: the activity and its flow, status, run mode,
 * execution, schedule and worker ids, a message, a graph flag and a link node id. It mirrors
 * several ActivityMonitorBean fields but holds whole ActivityBean and FlowBean objects where that
 * bean keeps ids and names. Every member is a plain accessor with no checks.
 */
package com.norrolix.etl.api.model;

/**
 * 获取监控信息接口参数
 *
 */
public class ActivityMonitorParamsBean extends BaseBean {

	private static final long serialVersionUID = 1247185225293267561L;
	
	private ActivityBean activityBean;
	private ActivityStatus status;
	private FlowBean flow;
	/**
	 * Same name and int type as in ActivityMonitorBean; no range is checked here.
	 */
	private int executeModal;
	private long executeId;
	private long scheduleId;
	private long workerExecuteId;
	private long workerFlowId;
	private String message;
	/**
	 * With accessors isActivityGraph/setActivityGraph, the bean property name is activityGraph.
	 */
	private boolean isActivityGraph;
	
	private long linkNodeId;
	
	
	public ActivityBean getActivityBean() {
		return activityBean;
	}
	public void setActivityBean(ActivityBean activityBean) {
		this.activityBean = activityBean;
	}
	public ActivityStatus getStatus() {
		return status;
	}
	public void setStatus(ActivityStatus status) {
		this.status = status;
	}
	public FlowBean getFlow() {
		return flow;
	}
	public void setFlow(FlowBean flow) {
		this.flow = flow;
	}
	public int getExecuteModal() {
		return executeModal;
	}
	public void setExecuteModal(int executeModal) {
		this.executeModal = executeModal;
	}
	public long getExecuteId() {
		return executeId;
	}
	public void setExecuteId(long executeId) {
		this.executeId = executeId;
	}
	public long getScheduleId() {
		return scheduleId;
	}
	public void setScheduleId(long scheduleId) {
		this.scheduleId = scheduleId;
	}
	public long getWorkerExecuteId() {
		return workerExecuteId;
	}
	public void setWorkerExecuteId(long workerExecuteId) {
		this.workerExecuteId = workerExecuteId;
	}
	public long getWorkerFlowId() {
		return workerFlowId;
	}
	public void setWorkerFlowId(long workerFlowId) {
		this.workerFlowId = workerFlowId;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public boolean isActivityGraph() {
		return isActivityGraph;
	}
	public void setActivityGraph(boolean isActivityGraph) {
		this.isActivityGraph = isActivityGraph;
	}
	public long getLinkNodeId() {
		return linkNodeId;
	}
	public void setLinkNodeId(long linkNodeId) {
		this.linkNodeId = linkNodeId;
	}

}
