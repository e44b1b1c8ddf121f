/*
 * Keeps a sleep node's length and unit in its activity bean's properties, mapping unit codes 0, 1
 * and any other to multipliers 1, 60 and 3600.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

/**
 * 
 * <b>概述：</b><br>
 * 延时控制节点
 */
public class SleepNode extends ControlFlowNode {
	
	//创建
	public SleepNode(Job job) {
		super(job);
		// Needs the job's flow bean to exist; the new node copies its id.
		activityBean.setFlowId(job.getFlowBean().getId());
		activityBean.setType("Sleep");
		activityBean.setName("Sleep");
	}
	//打开
	public SleepNode(ActivityBean activityBean, Job job) {
		super(activityBean, job);
	}
	//获取和设置param参数中的值
	public void setSleepTime(Long sleepTime) {
		activityBean.setProperty("SLEEP_LENGTH", String.valueOf(sleepTime));
	}
	public long getSleepTime() {
		// Length is stored as text; an unset length reads as "0".
		return Long.parseLong((String) activityBean.getProperty("SLEEP_LENGTH", "0"));
	}
	public void setSleepTimeType(int sleepType) {
		if (sleepType == 0)
			activityBean.setProperty("SLEEP_UNIT", 1);
		else if (sleepType == 1)
			activityBean.setProperty("SLEEP_UNIT", 60);
		else
			activityBean.setProperty("SLEEP_UNIT", 60 * 60);
	}
	public int getSleepTimeType() {
		// An unset unit reads as 1, giving code 0; any unit other than 1 or 60 gives 2.
		int unit = (Integer) activityBean.getProperty("SLEEP_UNIT", 1);
		if (unit == 1)
			return 0;
		else if (unit == 60)
			return 1;
		else
			return 2;
	}
}
