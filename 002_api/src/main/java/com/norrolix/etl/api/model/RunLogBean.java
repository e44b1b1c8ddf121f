/*
 * Records one run of an activity inside a flow: which activity and flow, the execution, worker
 * execution and schedule ids, begin and end times, a status and message, and per-instance and
 * per-activity statistics arrays. It only stores what callers set; nothing here validates the ids,
 * orders the two times or copies the arrays.
 */
package com.norrolix.etl.api.model;

import java.util.Date;

public class RunLogBean extends BaseBean {
	private static final long serialVersionUID = 8823409424170795084L;

	/**
	 * Ids are primitive longs, so an id that was never set reads as 0 rather than null.
	 */
	private long activityId;
	private String activityName;
	private long flowId;
	private String flowType;
	private long executeId;
	private Date beginTime;
	private Date endTime;
	
	/** "执行状态" 属性 */
	private ActivityStatus status;
	
	/** "运行信息" 属性 */
	private String message;
	
	private int executeModal;
	
	private long workerExecuteId;
	
	private long scheduleId;
	
	/**
	 * 冗余LinkNodeId
	 */
	private long linkNodeId; 
	
	/**
	 * Both arrays are kept by reference: each getter hands back the same array its setter
	 * received, so changing that array's elements changes this log.
	 */
	private InstanceBean[] clusterInstances;
	private DataFlowActivityStatBean[] activityStats;
	
	/**
	 * Leaves every field at its default: ids 0 and references null.
	 */
	public RunLogBean(){}
	
	/**
	 * Sets the id field inherited from BaseBean directly and leaves every other field at its
	 * default.
	 */
	public RunLogBean(long id){
		this.id = id; 
	}
	
	public int getExecuteModal() {
		return executeModal;
	}

	public void setExecuteModal(int executeModal) {
		this.executeModal = executeModal;
	}

	public long getActivityId() {
		return activityId;
	}
	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}
	public Date getEndTime() {
		return endTime;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}

	public Date getBeginTime() {
		return beginTime;
	}

	/**
	 * The parameter is named startTime, but it fills beginTime.
	 */
	public void setBeginTime(Date startTime) {
		this.beginTime = startTime;
	}

	public long getExecuteId() {
		return executeId;
	}

	public void setExecuteId(long executeId) {
		this.executeId = executeId;
	}

	public ActivityStatus getStatus() {
		return status;
	}
	public void setStatus(ActivityStatus status) {
		this.status = status;
	}

	public DataFlowActivityStatBean[] getActivityStats() {
		return activityStats;
	}

	public void setActivityStats(DataFlowActivityStatBean[] activityStats) {
		this.activityStats = activityStats;
	}

	public long getFlowId() {
		return flowId;
	}

	public void setFlowId(long flowId) {
		this.flowId = flowId;
	}

	public String getFlowType() {
		return flowType;
	}

	public void setFlowType(String flowType) {
		this.flowType = flowType;
	}

	public String getActivityName() {
		return activityName;
	}
	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setWorkerExecuteId(long workerExecuteId){
		this.workerExecuteId = workerExecuteId;
	}
	
	public long getWorkerExecuteId(){
		return workerExecuteId;
	}

	public long getScheduleId() {
		return scheduleId;
	}

	public void setScheduleId(long scheduleId) {
		this.scheduleId = scheduleId;
	}

	public long getLinkNodeId() {
		return linkNodeId;
	}

	public void setLinkNodeId(long linkNodeId) {
		this.linkNodeId = linkNodeId;
	}

	public InstanceBean[] getClusterInstances() {
		return clusterInstances;
	}

	public void setClusterInstances(InstanceBean[] clusterInstances) {
		this.clusterInstances = clusterInstances;
	}
	
}
