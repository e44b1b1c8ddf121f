/*
 * Clear-log node that keeps its mode, time mode and day count as properties on its own
 * activityBean.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

/**
 * @Description 处理一个清除日志节点
 */
public class ClearLogNode extends ControlFlowNode {
 
	public ClearLogNode(Job job) {
		super(job);
		// The bean gets a display name and a type, and is tied to the job's flow through the flow
		// bean's id. The job must therefore already have a flow bean.
		activityBean = new ActivityBean("清除日志", "ClearLog");
		activityBean.setFlowId(job.getFlowBean().getId());
	}

	public ClearLogNode(ActivityBean activityBean,Job job) {
		super(activityBean,job);
	}

	public void setClearMode(String clearMode) {
		activityBean.setProperty("JOB_MODE", clearMode);
	}

	public String getClearMode() {
		return (String) activityBean.getProperty("JOB_MODE");
	}

	public void setClearTimeMode(String clearTimeMode) {
		activityBean.setProperty("CLEAR_DAY", clearTimeMode);
	}

	public String getClearTimeMode() {
		return (String) activityBean.getProperty("CLEAR_DAY");
	}

	/**
	 * The day count is stored as text, so 7 is kept as "7".
	 */
	public void setClearDayBefore(int straitDay) {
		activityBean.setProperty("DAY_BEFORE", String.valueOf(straitDay));
	}

	/**
	 * The getter parses the text back. A missing or non-numeric value throws
	 * NumberFormatException.
	 */
	int getClearDayBefore() {
		return Integer.parseInt((String) activityBean.getProperty("DAY_BEFORE"));
	}

}
