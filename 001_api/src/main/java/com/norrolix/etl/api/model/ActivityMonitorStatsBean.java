package com.norrolix.etl.api.model;

/**
 * 活动监控中的流程统计bean.
 */
public class ActivityMonitorStatsBean {

	// 流程的执行ID
	private long executeId;
	private long activityId;
	/**
	 * Stays null until set; readers must allow for null as well as an empty array.
	 */
	private DataFlowActivityStatBean[] activityStats = null;

	/**
	 * @return the activityId
	 */
	public long getActivityId() {
		return activityId;
	}

	/**
	 * @param activityId
	 *            the activityId to set
	 */
	public void setActivityId(long activityId) {
		this.activityId = activityId;
	}

	
	
	/**
	 * @return the activityStats
	 */
	public DataFlowActivityStatBean[] getActivityStats() {
		return activityStats;
	}

	/**
	 * @param activityStats the activityStats to set
	 */
	public void setActivityStats(DataFlowActivityStatBean[] activityStats) {
		this.activityStats = activityStats;
	}

	public long getExecuteId() {
		return executeId;
	}

	public void setExecuteId(long executeId) {
		this.executeId = executeId;
	}

}
