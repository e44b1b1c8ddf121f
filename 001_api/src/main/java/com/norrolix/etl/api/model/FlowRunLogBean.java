/*
 * A run-log record for one flow execution. The monitor-based constructor copies identifiers,
 * timing, message and counts from a FlowMonitorBean, and setStateResult maps the activity state to
 * an int result code. TABLE_COLUMNS and OBJECT_COLUMNS name the same 16 fields in matching order,
 * once as table columns and once as bean properties. fullPath is carried on the bean but appears
 * in neither list.
 */
package com.norrolix.etl.api.model;

import java.util.Date;

public class FlowRunLogBean  extends BaseBean{

	private static final long serialVersionUID = 8823409424170795084L;

	/**
	 * Entries line up by position with OBJECT_COLUMNS. For example, the ninth entry, START_TIME,
	 * pairs with beginTime. Keep both lists in the same order when adding a field.
	 */
	public static final String TABLE_COLUMNS = "ID,WORKER_EXECUTE_ID,PARENT_EXECUTE_ID,EXECUTE_ID,FLOW_ID,FLOW_TYPE,FLOW_NAME,"
			+ "SCHEDULE_ID,START_TIME,END_TIME,RESULT,MESSAGE,EXECUTE_MODE,EXECUTOR,ROW_COUNT,VERSION";
	
	public static final String OBJECT_COLUMNS = "id,workerExecuteId,parentExecuteId,executeId,flowId,flowType,flowName,scheduleId,beginTime,endTime,"
						+ "result,message,executeMode,executor,rowCount,version";
	
	private long workerExecuteId;
	
	private long parentExecuteId;
	
	private long executeId;
	
	private long flowId;

	private String flowType;

	private String flowName;
	
	private long scheduleId;

	private Date beginTime;
	
	private Date endTime;

	private int result;

	private String message;
	
	private int executeMode;
	
	private String executor;
	
	private long rowCount;
	
	private String fullPath;
	
	/**
	 * 版本号
	 */
	private String version;

	/**
	 * Calls the base class's initiateId instead of taking an id from the caller.
	 */
	public FlowRunLogBean(){
		this.initiateId();
	}

	/**
	 * Sets id directly and skips initiateId.
	 */
	public FlowRunLogBean(long id){
		this.id = id;
	}
	
	/**
	 * Copies the monitor's own id rather than creating a new one. getFlow() is dereferenced three
	 * times, so the monitor must carry a flow. The state is turned into a result code through
	 * setStateResult. fullPath is not copied and stays null.
	 */
	public FlowRunLogBean(FlowMonitorBean flowMonitorBean){
		id = flowMonitorBean.getId();
		setExecuteId(flowMonitorBean.getExecuteId());
		setWorkerExecuteId(flowMonitorBean.getWorkerExecuteId());
		setParentExecuteId(flowMonitorBean.getParentExecuteId());
		setFlowId(flowMonitorBean.getFlow().getId());
		setFlowType(flowMonitorBean.getFlow().getFlowType());
		setStateResult(flowMonitorBean.getState());
		setBeginTime(flowMonitorBean.getBeginTime());
		setEndTime(flowMonitorBean.getEndTime());
		setMessage(flowMonitorBean.getMessage());
		setExecuteMode(flowMonitorBean.getExecuteMode());
		setScheduleId(flowMonitorBean.getScheduleId());
		setExecutor(flowMonitorBean.getExecutor());
		setFlowName(flowMonitorBean.getFlow().getName());
		setRowCount(flowMonitorBean.getRowCount());
		setVersion(flowMonitorBean.getVersion());
		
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
	 * Stores the raw code as given, bypassing the state mapping below.
	 */
	public void setResult(int result){
		this.result = result;
	}
	
	/**
	 * 根据执行状态设置执行结果：
	 * 1 运行中，2 已取消，3 成功，4 失败，0 其他
	 */
	public void setStateResult(ActivityState state) {
		if (ActivityState.RUNNING.equals(state))
		{
			result = 1;
		}
		else if (ActivityState.CANCELED.equals(state))
		{
			result = 2;
		}
		else if (ActivityState.SUCCEEDED.equals(state))
		{
			result = 3;
		}
		else if (ActivityState.FAILED.equals(state))
		{
			result = 4;
		}
		else
		{
			result = 0;
		}
	}
	
	public int getResult() {
		return result;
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

	public void setFlowName(String flowName) {
		this.flowName = flowName;
	}
	
	public String getFlowName() {
		return flowName;
	}

	
	public void setWorkerExecuteId(long workerExecuteId) {
		this.workerExecuteId = workerExecuteId;
	}
	
	public long getWorkerExecuteId() {
		return this.workerExecuteId;
	}

	public long getScheduleId() {
		return scheduleId;
	}

	public void setScheduleId(long scheduleId) {
		this.scheduleId = scheduleId;
	}
	
	public long getParentExecuteId() {
		return parentExecuteId;
	}

	public void setParentExecuteId(long parentExecuteId) {
		this.parentExecuteId = parentExecuteId;
	}
	
	public int getExecuteMode() {
		return executeMode;
	}

	public void setExecuteMode(int executeMode) {
		this.executeMode = executeMode;
	}
	
	public String getExecutor() {
		return executor;
	}

	public void setExecutor(String executor) {
		this.executor = executor;
	}

	public long getRowCount() {
		return rowCount;
	}

	public void setRowCount(long rowCount) {
		this.rowCount = rowCount;
	}
	
	public String getFullPath() {
		return fullPath;
	}

	public void setFullPath(String fullPath) {
		this.fullPath = fullPath;
	}
	
	public String getVersion() 
	{
		return version;
	}

	public void setVersion(String version) 
	{
		this.version = version;
	}	
	
}
