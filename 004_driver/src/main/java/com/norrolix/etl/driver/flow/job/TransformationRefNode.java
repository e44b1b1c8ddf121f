/*
 * Describes a step that runs a linked transformation. It stores the link id, loop flag, loop
 * condition, interval and error-handling flag as properties on the inherited activity bean.
 * Numeric and loop values are written as strings and parsed back, with defaults of -1, false and 0
 * when unset.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

public class TransformationRefNode extends ControlFlowNode {
	
	public TransformationRefNode(Job job) {
		super(job);
		activityBean.setFlowId(job.getFlowBean().getId());
		activityBean.setType("transformationRef");
		activityBean.setName("转换");
	}
	
	public TransformationRefNode(ActivityBean activityBean, Job job) {
		super(activityBean, job);
	}
	//设置关联转换的ID
	public void setLinkedTransformationId(long linkedTransformationId) {
		activityBean.setProperty("LINKED_TRANSFORMATION_ID", String.valueOf(linkedTransformationId));
	}
	long getLinkedTransformationId() {
		// Non-numeric stored text makes Long.valueOf throw NumberFormatException.
		return Long.valueOf((String) activityBean.getProperty("LINKED_TRANSFORMATION_ID", "-1"));
	}
	//设置循环
	public void setLoop(boolean loop) {
		activityBean.setProperty("LOOP", String.valueOf(loop));
	}
	public boolean getLoop() {
		// Boolean.valueOf yields true only for the text true in any letter case, so any other
		// stored text reads as false.
		return Boolean.valueOf((String) activityBean.getProperty("LOOP", "false"));
	}
	//设置循环条件
	public void setJudge(String expJudge) {
		activityBean.setProperty("EXP_JUDGE", expJudge);
	}
	public String getJudge() {
		return (String) activityBean.getProperty("EXP_JUDGE", "");
	}
	//设置间隔
	public void setInterval(int interval) {
		activityBean.setProperty("INTERVAL", String.valueOf(interval));
	}
	public int getInterval() {
		return Integer.valueOf((String) activityBean.getProperty("INTERVAL", "0"));
	}
	//设置错误处理
	public void setExitOnError(boolean exitOnError) {
		// Unlike the other setters, this stores the Boolean object itself, which the getter
		// handles by converting through String.valueOf.
		activityBean.setProperty("EXIT_ONERROR", exitOnError);
	}
	public boolean getExitOnError() {
		// 属性可能以Boolean或字符串形式保存
		return Boolean.valueOf(String.valueOf(activityBean.getProperty("EXIT_ONERROR", "false")));
	}	
}
