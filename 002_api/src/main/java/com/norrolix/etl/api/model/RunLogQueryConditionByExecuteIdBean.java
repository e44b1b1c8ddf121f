/*
 * Holds an activity id and an execution id as boxed Long values, so either can be left null,
 * unlike the primitive ids in RunLogBean.
 */
package com.norrolix.etl.api.model;

public class RunLogQueryConditionByExecuteIdBean extends BaseBean {
	private static final long serialVersionUID = -7434068511463117954L;
	private Long activityId;
	private Long executeId;
	
	public Long getActivityId() {
		return activityId;
	}
	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}
	public Long getExecuteId() {
		return executeId;
	}
	public void setExecuteId(Long executeId) {
		this.executeId = executeId;
	}

}
