/*
 * Turns either a live monitor record (FlowMonitorBean) or a stored run log (FlowRunLogBean) into
 * an all-String view of one flow execution for a web page. Each constructor formats times with the
 * pattern yyyy-MM-dd HH:mm:ss, maps the run state to a Chinese label plus an English constant, and
 * computes a run time only for finished runs. Both map execute mode 0 or 1 to a manual or
 * scheduled label. The run-log constructor also builds an HTML status snippet with an icon and,
 * for flow type "T", a rows-per-second speed. Fields a constructor never sets keep their defaults.
 */
package com.norrolix.etl.api.model;

import com.norrolix.common.util.DateUtil;
import com.norrolix.etl.api.util.FlowMonitorUtil;

public class WebFlowMonitorBean {
	private String executeId;
	private String beginTime;
	private String endTime;
	private String activityState;
	private String activityStateEn;
	private String historyActivityState;
	private String workerExecuteId;
	private String workerFlowId;
	/**
	 * Kept only by the no-arg and run-log constructors; the monitor constructor overwrites it with
	 * the record's parent id.
	 */
	private String parentExecuteId = "-1";
	private String flowId;
	private String flowType;
	private String flowName;
	private String message;
	/**
	 * Stays empty for running or unrecognized states, because both constructors set it only for
	 * canceled, succeeded or failed runs.
	 */
	private String runTime = "";
	private String executor= "本地";
	/**
	 * No constructor changes this; it moves off "0" only through setHasChildren.
	 */
	private String hasChildren = "0";
	
	private String nextScheduleTime;
	private String executeMode;//执行模式(手工,调度)
	private String fullPath;
	/**
	 * Only the run-log constructor sets this, and only for finished runs of flow type "T";
	 * otherwise it stays null.
	 */
	private String flowSpeed;
	private String version;
	public WebFlowMonitorBean() {

	}

	/**
	 * Needs getFlow() to be non-null. For canceled, succeeded or failed states the begin and end
	 * times must also be non-null, since getTime() is called on both.
	 */
	public WebFlowMonitorBean(FlowMonitorBean flowMonitorBean) {

		this.setExecuteId(String.valueOf(flowMonitorBean.getExecuteId()));
		this.setBeginTime(DateUtil.getDate(flowMonitorBean.getBeginTime(), "yyyy-MM-dd HH:mm:ss"));
		this.setEndTime(DateUtil.getDate(flowMonitorBean.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
		ActivityState state = flowMonitorBean.getState();
		// Comparing constant.equals(state) lets a null or unlisted state match no branch, leaving
		// both state fields null instead of throwing.
		if (ActivityState.RUNNING.equals(state)) {
			this.setActivityState("正在运行");
			this.setActivityStateEn("RUNNING");
		} else if (ActivityState.CANCELED.equals(state)) {
			this.setActivityState("运行取消");
			this.setActivityStateEn("CANCELED");
		} else if (ActivityState.SUCCEEDED.equals(state)) {
			this.setActivityState("运行成功");
			this.setActivityStateEn("SUCCEEDED");
		} else if (ActivityState.FAILED.equals(state)) {
			this.setActivityState("运行失败");
			this.setActivityStateEn("FAILED");
		}
		this.setWorkerExecuteId(String.valueOf(flowMonitorBean.getWorkerExecuteId()));
		this.setWorkerFlowId(String.valueOf(flowMonitorBean.getWorkerFlowId()));
		this.setParentExecuteId(String.valueOf(flowMonitorBean.getParentExecuteId()));
		this.setFlowId(String.valueOf(flowMonitorBean.getFlow().getId()));
		this.setFlowType(flowMonitorBean.getFlow().getFlowType());
		this.setFlowName(flowMonitorBean.getFlow().getName());
		this.setMessage(flowMonitorBean.getMessage());
		if ((ActivityState.CANCELED.equals(state))||(ActivityState.SUCCEEDED.equals(state))||(ActivityState.FAILED.equals(state))) {
			// The end time is passed first and the begin time second.
			String runTimeStr = FlowMonitorUtil.getCostTime(flowMonitorBean.getEndTime().getTime(),flowMonitorBean.getBeginTime().getTime());
			this.setRunTime(runTimeStr);
		}
		// A null next schedule time leaves the field null rather than being formatted.
		if(flowMonitorBean.getNextScheduleTime()!=null){
			this.setNextScheduleTime(DateUtil.getDate(flowMonitorBean.getNextScheduleTime(), "yyyy-MM-dd HH:mm:ss"));
		}
		// Any mode other than 0 or 1 leaves executeMode null.
		if(0 == flowMonitorBean.getExecuteMode()){
			this.setExecuteMode("手工执行");
		}else if(1 == flowMonitorBean.getExecuteMode()){
			this.setExecuteMode("调度执行");
		}
		this.setFullPath(flowMonitorBean.getFullPath());
		this.setExecutor(flowMonitorBean.getExecutor());
		this.setVersion(flowMonitorBean.getVersion());
	}
	
	
	/**
	 * Result codes 1 to 4 mean running, canceled, succeeded and failed. Any other code leaves the
	 * state fields null and skips the run time and speed.
	 */
	public WebFlowMonitorBean(FlowRunLogBean flowRunLogBean) {

		this.setExecuteId(String.valueOf(flowRunLogBean.getExecuteId()));
		this.setBeginTime(DateUtil.getDate(flowRunLogBean.getBeginTime(), "yyyy-MM-dd HH:mm:ss"));
		this.setEndTime(DateUtil.getDate(flowRunLogBean.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
		int result = flowRunLogBean.getResult();
		if (result == 1) {
			this.setActivityState("正在运行");
			this.setActivityStateEn("RUNNING");
			// This field holds ready-made HTML, with an icon path and &nbsp; padding before the
			// label, to be inserted into the page as markup.
			this.setHistoryActivityState("&nbsp;&nbsp;<img style='vertical-align: middle;' src='img/icons/statusRunning.gif'>&nbsp;&nbsp;正在运行");
		} else if (result == 2) {
			this.setActivityState("运行取消");
			this.setActivityStateEn("CANCELED");
			this.setHistoryActivityState("&nbsp;&nbsp;<img style='vertical-align: middle;' src='img/icons/status_stop.png'>&nbsp;&nbsp;运行取消");
		} else if (result == 3) {
			this.setActivityState("运行成功");
			this.setActivityStateEn("SUCCEEDED");
			this.setHistoryActivityState("&nbsp;&nbsp;<img style='vertical-align: middle;' src='img/icons/status_success.png'>&nbsp;&nbsp;运行成功");
		} else if (result == 4) {
			this.setActivityState("运行失败");
			this.setActivityStateEn("FAILED");
			this.setHistoryActivityState("&nbsp;&nbsp;<img style='vertical-align: middle;' src='img/icons/status_fail.png'>&nbsp;&nbsp;运行失败");
		}
		this.setFlowId(String.valueOf(flowRunLogBean.getFlowId()));
		this.setFlowName(flowRunLogBean.getFlowName());
		this.setFlowType(flowRunLogBean.getFlowType());
		this.setMessage(flowRunLogBean.getMessage());
		if ((result == 2)||(result == 3)||(result == 4)) {
			String runTimeStr = FlowMonitorUtil.getCostTime(flowRunLogBean.getEndTime().getTime(),flowRunLogBean.getBeginTime().getTime());
			this.setRunTime(runTimeStr);
			if("T".equals(flowRunLogBean.getFlowType())){
				// The difference of two getTime() values, so the duration is in milliseconds.
				long costTime = flowRunLogBean.getEndTime().getTime()-flowRunLogBean.getBeginTime().getTime();
				// A zero duration gives an empty speed, which also avoids dividing by zero.
				if(costTime == 0) {
					this.setFlowSpeed("");
				}else {
					// rows per second
					int speedInt  = (int) ((1000L*flowRunLogBean.getRowCount()) / costTime);
					// Scaling by 1000L in long arithmetic turns the millisecond duration into a
					// per-second rate. For example, 5000 rows over 2500 ms gives 5000000 / 2500 =
					// 2000; the int cast drops any fraction.
					this.setFlowSpeed(String.valueOf(speedInt));
				}
			}
		}
		// Uses the same 0/1 mapping as the monitor constructor; other modes leave the field null.
		if(0 == flowRunLogBean.getExecuteMode()){
			this.setExecuteMode("手工执行");
		}else if(1 == flowRunLogBean.getExecuteMode()){
			this.setExecuteMode("调度执行");
		}
		this.setExecutor(flowRunLogBean.getExecutor());
		this.setFullPath(flowRunLogBean.getFullPath());
		this.setVersion(flowRunLogBean.getVersion());
	}
	
	
	public String getExecuteId() {
		return executeId;
	}

	public void setExecuteId(String executeId) {
		this.executeId = executeId;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getActivityState() {
		return activityState;
	}

	public void setActivityState(String activityState) {
		this.activityState = activityState;
	}

	public String getWorkerExecuteId() {
		return workerExecuteId;
	}

	public void setWorkerExecuteId(String workerExecuteId) {
		this.workerExecuteId = workerExecuteId;
	}

	public String getWorkerFlowId() {
		return workerFlowId;
	}

	public void setWorkerFlowId(String workerFlowId) {
		this.workerFlowId = workerFlowId;
	}

	public String getParentExecuteId() {
		return parentExecuteId;
	}

	public void setParentExecuteId(String parentExecuteId) {
		this.parentExecuteId = parentExecuteId;
	}

	public void setFlowId(String flowId) {
		this.flowId = flowId;
	}

	public String getFlowId() {
		return flowId;
	}

	public String getFlowType() {
		return flowType;
	}

	public void setFlowType(String flowType) {
		this.flowType = flowType;
	}

	public String getFlowName() {
		return flowName;
	}

	public void setFlowName(String flowName) {
		this.flowName = flowName;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getRunTime() {
		return runTime;
	}

	public void setRunTime(String runTime) {
		this.runTime = runTime;
	}

	public String getExecutor() {
		return executor;
	}

	public void setExecutor(String executor) {
		this.executor = executor;
	}

	public String getActivityStateEn() {
		return activityStateEn;
	}

	public void setActivityStateEn(String activityStateEn) {
		this.activityStateEn = activityStateEn;
	}
	

	public String getHasChildren() {
		return hasChildren;
	}

	public void setHasChildren(String hasChildren) {
		this.hasChildren = hasChildren;
	}

	public String getNextScheduleTime() {
		return nextScheduleTime;
	}
	public void setNextScheduleTime(String nextScheduleTime) {
		this.nextScheduleTime = nextScheduleTime;
	}

	public String getExecuteMode() {
		return executeMode;
	}
	public void setExecuteMode(String executeMode) {
		this.executeMode = executeMode;
	}


	public String getFullPath() {
		return fullPath;
	}
	public void setFullPath(String fullPath) {
		this.fullPath = fullPath;
	}
	
	public String getFlowSpeed() {
		return flowSpeed;
	}
	public void setFlowSpeed(String flowSpeed) {
		this.flowSpeed = flowSpeed;
	}
	public String getHistoryActivityState() {
		return historyActivityState;
	}
	public void setHistoryActivityState(String historyActivityState) {
		this.historyActivityState = historyActivityState;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
}
