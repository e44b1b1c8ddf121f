/*
 * Holds an OS command step's working directory, command text and environment variables as
 * ActivityBean properties. The environment is a SimpleVariableBean array under one key.
 * addEnvironment and both RemoveEnvironment overloads read that array through getModel, build a
 * new array and store it with setEnvironment, so the stored array is replaced rather than changed
 * in place.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.SimpleVariableBean;
import com.norrolix.etl.driver.Job;

import java.util.ArrayList;
import java.util.List;

public class OSCommandNode extends ControlFlowNode {

	public OSCommandNode(Job job) {
		super(job);
		// 创建ActivityBean对象
		activityBean = new ActivityBean("OS命令", "OSCommand");
		activityBean.setFlowId(job.getFlowBean().getId());
	}
	
	public OSCommandNode(ActivityBean activityBean,Job job){
		super(activityBean,job);
	}
	
	public void setWorkDir(String workDir) {
		activityBean.setProperty("WORK_DIR", workDir);
	}
	
	public String getWorkDir() {
		return (String) activityBean.getProperty("WORK_DIR");
	}
	
	public void setCommand(String command) {
		activityBean.setProperty("COMMAND", command);
	}
	
	String getCommand() {
		return (String) activityBean.getProperty("COMMAND");
	}
	
	public void setEnvironment(SimpleVariableBean[] environment) {
		activityBean.setProperty("ENVIRONMENT", environment);
	}
	
	public void addEnvironment(SimpleVariableBean element){
		
		SimpleVariableBean[] oldEnvironments = getModel();
		// A missing array counts as empty: with nothing stored the new array has length 1,
		// otherwise one more than the old one, and the element goes in the last slot.
		SimpleVariableBean[] newEnvironments = new SimpleVariableBean[oldEnvironments == null ? 1 : oldEnvironments.length + 1];
		if(oldEnvironments != null){			
			System.arraycopy(oldEnvironments, 0, newEnvironments, 0, oldEnvironments.length);
		}
		newEnvironments[newEnvironments.length-1]=element;
		setEnvironment(newEnvironments);
		
	}
	
	// argumentIndex 从 1 开始计数
	public SimpleVariableBean RemoveEnvironment(int argumentIndex){
		
		SimpleVariableBean[] oldEnvironments = getModel();
		if (oldEnvironments != null && argumentIndex <= oldEnvironments.length) {
			// Example with three entries and index 2: the new array has length 2, the first copy
			// moves entry 0, the second copy moves entry 2 into slot 1, and entry 1 is returned.
			SimpleVariableBean[] newEnvironments = new SimpleVariableBean[oldEnvironments.length - 1];
			System.arraycopy(oldEnvironments, 0, newEnvironments, 0,argumentIndex-1);
			System.arraycopy(
					oldEnvironments, argumentIndex, newEnvironments, argumentIndex - 1,
					oldEnvironments.length - argumentIndex);
			setEnvironment(newEnvironments);
			return oldEnvironments[argumentIndex-1];
		} else {
			throw new ArrayIndexOutOfBoundsException("max index is "
					+ (oldEnvironments == null ? 0 : oldEnvironments.length));
		}

	}
	
	/**
	 * Drops every entry whose ID equals argumentId and returns the last one matched, or null. The
	 * array is rewritten only when a match was found. An int argument selects the index overload,
	 * so pass a long such as 5L to reach this one.
	 */
	public SimpleVariableBean RemoveEnvironment(long argumentId){
		SimpleVariableBean[] oldEnvironments = getModel();
		List<SimpleVariableBean> list = new ArrayList<SimpleVariableBean>(2);
		SimpleVariableBean searchEnv = null;
		if (oldEnvironments != null) {
			for (int i = 0; i < oldEnvironments.length; i++) {
				SimpleVariableBean environment = oldEnvironments[i];
				if (environment.getId() != argumentId) {
					list.add(environment);
				} else {
					searchEnv = environment;
				}
			}
		}
		if(searchEnv != null){
			setEnvironment(list.toArray(new SimpleVariableBean[list.size()]));
		}
		return searchEnv;
	}
	
	public SimpleVariableBean[] getModel(){
		return (SimpleVariableBean[]) activityBean.getProperty("ENVIRONMENT");
	}
	
}
