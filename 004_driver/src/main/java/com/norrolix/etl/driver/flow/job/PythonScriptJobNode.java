/*
 * Defines a Python script step whose one setting is the script text, kept under the PYTHON_SCRIPT
 * property of the inherited activityBean and read back as an empty string when unset. The Job
 * constructor stamps the flow id, type key and display name onto a new bean.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

/**
 * Python脚本节点
 *
 */
public class PythonScriptJobNode extends ControlFlowNode {

	/**
	 * 创建一个python脚本节点
	 * @param job Python脚本节点所属作业
	 */
	public PythonScriptJobNode(Job job){
		super(job);	
		activityBean.setFlowId(job.getFlowBean().getId());
		activityBean.setType("pythonScriptJob");
		activityBean.setName("python脚本");
	}
	
	public PythonScriptJobNode(ActivityBean activityBean,Job job){
		super(activityBean,job);
	}

	/**
	 * 设置Python脚本
	 * @param pythonScript
	 */
	public void setPythonScript(String pythonScript){
		activityBean.setProperty("PYTHON_SCRIPT", pythonScript);
	}

	/**
	 * 获取python脚本
	 * @return
	 */
	public String getPythonScript(){
		return (String) activityBean.getProperty("PYTHON_SCRIPT","");
	}
}
