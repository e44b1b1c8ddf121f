/*
 * Flattens an activity's monitoring state into one row of a run log. The ActivityMonitorBean
 * constructor derives a status code and the read, update and delete counts from the monitor's
 * statistics. The FlowRunLogBean constructor keeps only a sub-flow's status, timing and message,
 * and marks the row as an activity graph. Status is held as an int code rather than an
 * ActivityState; it is either converted through setStateResult or copied as is. TABLE_COLUMNS and
 * OBJECT_COLUMNS pair table columns with bean properties by position.
 */
package com.norrolix.etl.api.model;

import java.util.Date;

/**
 * 节点运行或流程结束，进行记录日志。
 */
public class ActivityRunLogBean extends BaseBean {
	
	private static final long serialVersionUID = -9071217908822016869L;
	
	//  需要表和对象随时保持一致
	public static final String TABLE_COLUMNS="ID,EXECUTE_ID,ACTIVITY_ID,ACTIVITY_NAME,START_TIME,END_TIME,STATUS,ROW_COUNT,UPDATE_COUNT,DELETE_COUNT,MESSAGE,EXECUTOR,TABLE_DESTINATION";
	/**
	 * Both lists have 13 entries and match by position, for example START_TIME to beginTime and
	 * STATUS to result. flowId, flowType and isActivityGraph appear in neither list.
	 */
	public static final String OBJECT_COLUMNS="id,executeId,activityId,activityName,beginTime,endTime,result,rowCount,updateCount,deleteCount,message,executor,tableDestinationNode";
	
	/**
	 * The execution ID of the flow instance 流程实例的执行ID
	 */
	private long executeId;
	
	/**
	 * activity id, is the flow id if the activity is complicated flow. 活动ID，如果活动是一个复杂流程，则是流程id
	 */
	private long activityId;
	/**
	 * Set only by the two copying constructors; neither field has a setter.
	 */
	private long flowId;
	private String flowType;
	/**
	 * activity name 该活动节点的名称
	 */
	private String activityName;
	
	private Date beginTime;

	private Date endTime;

	/**
	 * Flow status 流程状态0 NEW,1 RUNNING,2 CANCELED,3 SUCCEEDED,4 FAILED
	 * {@link ActivityState}
	 */
	private int result;

	/**
	 * Row count 读取条数
	 */
	private long rowCount;
	
	/**
	 *  更新条数
	 */
	private long updateCount;
	
	/**
	 *  删除条数
	 */
	private long deleteCount;
	
	/**
	 * Message detail 流程错误信息
	 */
	private String message;
	
	/**
	 * 该流程执行者
	 */
	private String executor;
	
	
	/**
	 * 数据库连接的节点 0：不是；1：是
	 */
	private int tableDestinationNode=0;
	/**
	 * 是否是子流程的活动节点，默认为false
	 */
	private boolean isActivityGraph=false;
	
	/**
	 * Assigns the id through BaseBean's initiateId; the long constructor instead takes the id as
	 * given.
	 */
	public ActivityRunLogBean() {
		initiateId();
	}
	
	public ActivityRunLogBean(long id){
		this.id = id;
	}
	
	/**
	 * Keeps the monitor's own id as this row's id, and converts its ActivityState to a code
	 * through setStateResult.
	 */
	public ActivityRunLogBean(ActivityMonitorBean flowMonitorBean){
		this.id = flowMonitorBean.getId();
		this.flowId = flowMonitorBean.getFlowId();
		this.flowType = flowMonitorBean.getFlowType();
		this.setActivityId(flowMonitorBean.getActivityId());
		this.setActivityName(flowMonitorBean.getActivityName());
		this.setExecuteId(flowMonitorBean.getExecuteId());
		this.setStateResult(flowMonitorBean.getActivityState());
		this.setBeginTime(flowMonitorBean.getBeginTime());
		this.setEndTime(flowMonitorBean.getEndTime());
		this.setMessage(flowMonitorBean.getMessage());
		this.setExecutor(flowMonitorBean.getExecutor());
		this.setActivityGraph(flowMonitorBean.isActivityGraph());
		// When several entries have type 0, 1 or 2, each overwrites rowCount, so the last in array
		// order wins. Other types are ignored, and a null array leaves every count at 0. For
		// example, stats of type 1 with 50 rows, then type 3 with 7 rows, give rowCount 50 and
		// updateCount 7.
		DataFlowActivityStatBean[] bns = flowMonitorBean.getActivityStats();
		if(bns!=null){
			// 统计类型：0、1、2 计入读取条数，3 为更新条数，4 为删除条数
			for(DataFlowActivityStatBean bn:bns){
				int type = bn.getType();
				if(type == 1){
					this.setRowCount(bn.getRowCount());
				}else if(type == 0){
					this.setRowCount(bn.getRowCount());
				}else if(type == 2){
					this.setRowCount(bn.getRowCount());
				}else if(type == 4){
					this.setDeleteCount(bn.getRowCount());
				}else if(type == 3){
					this.setUpdateCount(bn.getRowCount());
				}
			}
		}
		// The boolean flag becomes the int 1; otherwise the field stays at its default 0.
		if(flowMonitorBean.isTableDestinationNode()){
			this.setTableDestinationNode(1);
		}
		
	}
	
	/**
	 * 将子流程转为资源图形式存入日志，只存入流程状态
	 * @param frlb 子流程日志
	 */
	public ActivityRunLogBean(FlowRunLogBean frlb){
		this.id = frlb.getId();
		this.flowId = frlb.getFlowId();
		this.flowType = frlb.getFlowType();
		// The flow id doubles as activityId. The counts and tableDestinationNode stay at 0.
		this.setActivityId(frlb.getFlowId());
		this.setActivityName(frlb.getFlowName());
		this.setExecuteId(frlb.getExecuteId());
		// The sub-flow's int result is copied as is, without any ActivityState conversion.
		this.setResult(frlb.getResult());
		this.setBeginTime(frlb.getBeginTime());
		this.setEndTime(frlb.getEndTime());
		this.setMessage(frlb.getMessage());
		this.setExecutor(frlb.getExecutor());
		this.setActivityGraph(true);	//表示藏资源图形式;
	}
	
	public long getRowCount() {
		return rowCount;
	}

	public void setRowCount(long rowCount) {
		this.rowCount = rowCount;
	}

	public long getUpdateCount() {
		return updateCount;
	}

	public void setUpdateCount(long updateCount) {
		this.updateCount = updateCount;
	}

	public long getDeleteCount() {
		return deleteCount;
	}

	public void setDeleteCount(long deleteCount) {
		this.deleteCount = deleteCount;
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

	public void setBeginTime(Date startTime) {
		this.beginTime = startTime;
	}

	public long getExecuteId() {
		return executeId;
	}

	public void setExecuteId(long executeId) {
		this.executeId = executeId;
	}

	/**
	 * 
	 * @param status ActivityState
	 */
	public void setStateResult(ActivityState status) {
		// The codes do not follow the enum's declaration order: SUCCEEDED is ordinal 2 but stored
		// as 3, and CANCELED is ordinal 4 but stored as 2. NEW, null and any other value give 0.
		// equals is called on the constant, so a null status falls through to the else branch
		// without error.
		if(ActivityState.RUNNING.equals(status)){
			this.result = 1;
		}else if(ActivityState.CANCELED.equals(status)){
			this.result = 2;
		}else if(ActivityState.SUCCEEDED.equals(status)){
			this.result = 3;
		}else if(ActivityState.FAILED.equals(status)){
			this.result = 4;
		}else{
			this.result = 0;
		}
	}

	/**
	 * Stores the code unchecked, so callers must use the same 0-4 numbering that setStateResult
	 * produces.
	 */
	public void setResult(int result) {
		this.result = result;
	}

	public int getResult() {
		return result;
	}

	public long getActivityId() {
		return activityId;
	}

	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	public String getExecutor() {
		return executor;
	}

	public void setExecutor(String executor) {
		this.executor = executor;
	}
	public int getTableDestinationNode() {
		return tableDestinationNode;
	}

	public void setTableDestinationNode(int tableDestinationNode) {
		this.tableDestinationNode = tableDestinationNode;
	}

	public boolean isActivityGraph() {
		return isActivityGraph;
	}

	public void setActivityGraph(boolean isActivityGraph) {
		this.isActivityGraph = isActivityGraph;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public long getFlowId() {
		return flowId;
	}
	
	public String getFlowType(){
		return this.flowType;
	}
}
