/*
 * Control-flow node keeping a sleep time and sleep type as ActivityBean properties.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

public class SleepNode extends ControlFlowNode {

	public SleepNode(Job job) {
		super(job);
		// 创建ActivityBean对象
		activityBean = new ActivityBean("休眠", "Sleep");
		// Ties the new activity to the job's flow.
		activityBean.setFlowId(job.getFlowBean().getId());
	}
	
	public SleepNode(ActivityBean activityBean,Job job){
		super(activityBean,job);
	}
	
	public void setSleepTime(Long sleepTime) {
		activityBean.setProperty("SLEEP_TIME", String.valueOf(sleepTime));
	}
	
	public long getSleepTime() {
		// Time is stored as text and parsed back; unset reads as 0.
		return Long.parseLong((String)activityBean.getProperty("SLEEP_TIME", "0"));
	}
	
	public void setSleepTimeType(int sleepType) {
		activityBean.setProperty("SLEEP_TYPE", sleepType);
	}
	
	public int getSleepTimeType() {
		// Type is stored as an Integer, not text; unset reads as 0.
		return (Integer) activityBean.getProperty("SLEEP_TYPE", 0);
	}
}
