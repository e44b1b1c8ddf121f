/*
 * Configures a node that refers to another job by id and sets how it runs: looping, a judge
 * expression, an interval and whether to exit on error. Each value is kept as a string property on
 * the inherited activityBean and parsed on read. The fallbacks used when a key is absent are -1,
 * false, the empty string and 0.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

/**
 * 作业引用节点
 *
 */
public class JobRefNode extends ControlFlowNode{
	
	/**
	 * 创建一个作业引用节点
	 * @param job 节点所属作业
	 */
	public JobRefNode(Job job){
		super(job);
		activityBean.setFlowId(job.getFlowBean().getId());
		activityBean.setType("jobRef");
		activityBean.setName("作业");
	}
	
	public JobRefNode(ActivityBean activityBean,Job job){
		super(activityBean,job);
	}
	
	
	/**
	 * 设置引用的作业ID
	 * @param linkedJobId
	 */
	public void setLinkedJobId(long linkedJobId){
		 activityBean.setProperty("LINKED_JOB_ID", String.valueOf(linkedJobId));
	}
	
	/**
	 * 获取关联的作业ID
	 * @return
	 */
	long getLinkFlowId(){
		// Package-private; reads the id written by setLinkedJobId, or -1 when none was set.
		return Long.valueOf((String) activityBean.getProperty("LINKED_JOB_ID","-1"));
	}

	/**
	 * 设置是否循环执行
	 * @param loop
	 */
	public void setLoop(boolean loop){
		activityBean.setProperty("LOOP", String.valueOf(loop));
	}

	/**
	 * 是否循环执行
	 * @return
	 */
	public boolean isLoop(){
		// Boolean.valueOf gives true only for the text true, ignoring case, so any other stored
		// value reads as false.
		return Boolean.valueOf((String) activityBean.getProperty("LOOP","false"));
	}

	/**
	 * 设置判断表达式
	 * @param expJudge
	 */
	public void setJudge(String expJudge){
		activityBean.setProperty("EXP_JUDGE", expJudge);
	}

	/**
	 * 获取判断表达式
	 * @return
	 */
	public String getJudge(){
		return (String) activityBean.getProperty("EXP_JUDGE","");
	}

	/**
	 * 设置循环间隔
	 * @param interval
	 */
	public void setInterval(int interval){
		activityBean.setProperty("INTERVAL", String.valueOf(interval));
	}

	/**
	 * 获取间隔时间
	 * @return
	 */
	public int getInterval(){
		return Integer.valueOf((String) activityBean.getProperty("INTERVAL","0"));
	}

	/**
	 * 设置出错时是否退出
	 * @param exitOnError
	 */
	public void setExitOnError(boolean exitOnError){
		activityBean.setProperty("EXIT_ONERROR", String.valueOf(exitOnError));
	}

	/**
	 * 出错时是否退出
	 * @return
	 */
	public boolean isExitOnError(){
	return Boolean.valueOf((String) activityBean.getProperty("EXIT_ONERROR","false"));
	}
}
