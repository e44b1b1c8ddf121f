/*
 * Carries the live state of one activity in a running flow for monitoring: its identity, state,
 * timing, message, statistics, and the executor, host and container running it. The bean can stand
 * for a whole sub-flow: the FlowMonitorBean constructor copies that flow's fields and marks the
 * bean as an activity graph. Statistics are held twice, as the current activityStats and as
 * lastActivityStats with its own lastTime. ActivityRunLogBean reads this bean to build a log row,
 * turning its state and statistics into numbers.
 */
package com.norrolix.etl.api.model;

import java.util.Date;

public class ActivityMonitorBean extends BaseBean {

	private static final long serialVersionUID = 1550055732400795450L;

	/**
	 * Message levels: errors are negative, info is 0 and warnings are 1.
	 */
	public static final int ERROR_MESSAGE = -1;

	public static final int FATAL_ERROR_MESSAGE = -2;

	public static final int INFO_MESSAGE = 0;

	public static final int WARN_MESSAGE = 1;
	/**
	 * 该活动节点的ID
	 */
	private long activityId;

	private String activityName;
	/**
	 * 流程ID
	 */
	private long flowId;
	/**
	 * 父流程实际 执行流程ID
	 */
	private long workerFlowId;

	private String flowType;
	/**
	 * 正在执行的流程ID
	 */
	private long executeId;

	private long workerExecuteId;

	/**
	 * Exposed through getTime and setTime, not under its own field name.
	 */
	private Date currentTime;
	/**
	 * 该活动节点的执行开始时间
	 */
	private Date beginTime;
	/**
	 * 该活动节点的完成时间
	 */
	private Date endTime;
	/**
	 * 该活动节点状态 ActivityState
	 */
	private ActivityState activityState;
	/**
	 * 该活动节点的信息
	 */
	private String message;

	private boolean displayLogMessage = false;

	/**
	 * Starts at 0, the same value as INFO_MESSAGE.
	 */
	private int logMessageLevel = 0;

	private String activityType;

	/**
	 * Current statistics. clone gives the copy a new array holding each element's clone() when
	 * this array is non-empty.
	 */
	private DataFlowActivityStatBean[] activityStats = null;

	private Date lastTime;

	/**
	 * Earlier statistics sample, paired with lastTime. clone does not replace this field; the copy
	 * keeps what super.clone set.
	 */
	private DataFlowActivityStatBean[] lastActivityStats = null;
	/**
	 * 是否为子流程，默认false
	 */
	private boolean isActivityGraph = false;
	
	/**
	 * 数据库连接节点，默认是false 。
	 * 用于是否显示 run message（插入，更新，并删除条数）
	 */
	private boolean isTableDestinationNode = false;
	/**
	 * 执行流程的人
	 */
	private String executor;
	/**
	 * 执行流程的主机
	 */
	private String executorHost;
	/**
	 * 执行流程的主机端口
	 */
	private int executorPort;
	
	/**
	 * 流程执行所在的容器ID
	 */
	private String containerId;
	
	/**
	 * 是否需要显示 run message（插入，更新，并删除条数）
	 */
	private boolean isRunMsg;
	
	/**
	 * Stores the argument as the inherited id from BaseBean, not as activityId. Every other field
	 * keeps its default.
	 */
	public ActivityMonitorBean(long activity) {
		this.id = activity;
	}

	public ActivityMonitorBean() {

	}

	/**
	 * Adapts a sub-flow's monitor bean. The flow's id fills both activityId and flowId, the flow's
	 * name becomes activityName, and activityGraph is set true. getFlow() must not return null,
	 * since it is dereferenced four times. The inherited id, executor, host, port and container id
	 * are not copied.
	 */
	public ActivityMonitorBean(FlowMonitorBean activityMonitorBean) {
		this.setActivityId(activityMonitorBean.getFlow().getId());
		this.setActivityName(activityMonitorBean.getFlow().getName());
		this.setExecuteId(activityMonitorBean.getExecuteId());
		this.setWorkerExecuteId(activityMonitorBean.getWorkerExecuteId());
		this.setActivityState(activityMonitorBean.getState());
		this.setBeginTime(activityMonitorBean.getBeginTime());
		this.setEndTime(activityMonitorBean.getEndTime());
		this.setMessage(activityMonitorBean.getMessage());
		this.setActivityGraph(true);
		this.setFlowType(activityMonitorBean.getFlow().getFlowType());
		this.setIsRunMsg(activityMonitorBean.isRunMsg());
		this.setFlowId(activityMonitorBean.getFlow().getId());
	}

	public boolean isActivityGraph() {
		return isActivityGraph;
	}

	public void setActivityGraph(boolean isActivityGraph) {
		this.isActivityGraph = isActivityGraph;
	}

	public long getActivityId() {
		return this.activityId;
	}

	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	/**
	 * Reads the currentTime field; setTime writes it.
	 */
	public Date getTime() {
		return this.currentTime;
	}

	public void setTime(Date time) {
		this.currentTime = time;
	}

	public Date getBeginTime() {
		return this.beginTime;
	}

	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}

	public Date getEndTime() {
		return this.endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getMessage() {
		return this.message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public long getExecuteId() {
		return this.executeId;
	}

	public void setExecuteId(long executeId) {
		this.executeId = executeId;
	}

	public long getWorkerExecuteId() {
		return this.workerExecuteId;
	}

	public void setWorkerExecuteId(long workerExecuteId) {
		this.workerExecuteId = workerExecuteId;
	}

	public ActivityState getActivityState() {
		return activityState;
	}

	public void setActivityState(ActivityState activityState) {
		this.activityState = activityState;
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

	public long getWorkerFlowId() {
		return this.workerFlowId;
	}

	public void setWorkerFlowId(long workerFlowId) {
		this.workerFlowId = workerFlowId;
	}

	public String getFlowType() {
		return this.flowType;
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

	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	public String getActivityType() {
		return this.activityType;
	}

	public void setDisplayLogMessage(boolean displayLogMessage) {
		this.displayLogMessage = displayLogMessage;
	}

	public boolean isDisplayLogMessage() {
		return this.displayLogMessage;
	}

	public void setLogMessageLevel(int messageLevel) {
		this.logMessageLevel = messageLevel;
	}

	public int getLogMessageLevel() {
		return this.logMessageLevel;
	}

	public void setLastTime(Date lastTime) {
		this.lastTime = lastTime;
	}

	public Date getLastTime() {
		return this.lastTime;
	}

	public void setLastActivityStats(DataFlowActivityStatBean[] lastActivityStats) {
		this.lastActivityStats = lastActivityStats;
	}

	public DataFlowActivityStatBean[] getLastActivityStats() {
		return this.lastActivityStats;
	}

	/**
	 * Starts from super.clone, then replaces activityStats with a new array holding each element's
	 * clone(). Every element must be non-null, or the loop throws NullPointerException. A null or
	 * empty array is left as super.clone set it.
	 */
	public ActivityMonitorBean clone() {
		ActivityMonitorBean bean = (ActivityMonitorBean) super.clone();
		if ((this.activityStats != null) && (this.activityStats.length > 0)) {
			bean.activityStats = new DataFlowActivityStatBean[this.activityStats.length];
			for (int i = 0; i < this.activityStats.length; i++)
				bean.activityStats[i] = this.activityStats[i].clone();
		}
		return bean;
	}
	public boolean isTableDestinationNode() {
		return isTableDestinationNode;
	}

	public void setTableDestinationNode(boolean isTableDestinationNode) {
		this.isTableDestinationNode = isTableDestinationNode;
	}


	public String getExecutor() {
		return executor;
	}

	public void setExecutor(String executor) {
		this.executor = executor;
	}

	public String getExecutorHost() {
		return executorHost;
	}

	public void setExecutorHost(String executorHost) {
		this.executorHost = executorHost;
	}

	public int getExecutorPort() {
		return executorPort;
	}

	public void setExecutorPort(int executorPort) {
		this.executorPort = executorPort;
	}

	public void setContainerId(String containerId) {
		this.containerId=containerId;
	}
	
	public String getContainerId(){
		return this.containerId;
	}
	
	public boolean isRunMsg() {
		return isRunMsg;
	}

	public void setIsRunMsg(boolean isRunMsg) {
		this.isRunMsg = isRunMsg;
	}
}
