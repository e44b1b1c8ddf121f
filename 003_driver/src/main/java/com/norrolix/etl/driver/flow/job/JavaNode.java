/*
 * Records what a Java step should call: a class path, class name, method name and argument string,
 * each kept as a String property of an ActivityBean.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

public class JavaNode extends ControlFlowNode {
	public JavaNode(Job job) {
		super(job);
		//创建ActivityBean对象
		activityBean = new ActivityBean("Java", "java");
		// Copies the flow ID from the job's flow bean so that the node belongs to that flow.
		activityBean.setFlowId(job.getFlowBean().getId());
	}

	public JavaNode(ActivityBean activityBean,Job job){
		super(activityBean,job);
	}
	
	public void setClassPath(String classPath) {
		activityBean.setProperty("CLASS_PATH", classPath);
	}

	public String getClassPath() {
		return (String) activityBean.getProperty("CLASS_PATH");
	}

	public void setClassName(String className) {
		activityBean.setProperty("CLASS_NAME", className);
	}
	
	public String getClassName() {
		return (String) activityBean.getProperty("CLASS_NAME");
	}
	
	public void setMethodName(String methodName){
		activityBean.setProperty("METHOD_NAME", methodName);
	}
	
	public String getMethodName(){
		return (String) activityBean.getProperty("METHOD_NAME");
	}
	
	public void setMethodArgs(String methodArgs){
		// The arguments are kept as one string, and this class neither splits nor checks them.
		activityBean.setProperty("METHOD_ARGS", methodArgs);
	}
	
	public String getMethodArgs(){
		return (String) activityBean.getProperty("METHOD_ARGS");
	}


}
