/*
 * Configures an operating system command step: working directory, command text, environment
 * variables and an optional output variable id, all kept as properties on the inherited
 * activityBean. Strings and numbers are stored as text, with -1 and false as the fallbacks for the
 * numeric and flag settings. Environment variables are stored as a SimpleVariableBean array, which
 * the add and remove methods copy into a new array and store again.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.SimpleVariableBean;
import com.norrolix.etl.driver.Job;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作系统命令节点
 *
 */
public class OSCommandNode extends ControlFlowNode{

	/**
	 * 创建一个操作系统命令节点
	 * @param job 操作系统命令节点所属作业
	 */
	public OSCommandNode(Job job){
		// Sets the flow id from the job's flow bean plus this node's type key and display name;
		// the two-argument constructor keeps a given bean unchanged.
		super(job);
		activityBean.setFlowId(job.getFlowBean().getId());
		activityBean.setType("OSCommandJob");
		activityBean.setName("OS命令");
	}
	
	public OSCommandNode(ActivityBean activityBean,Job job){
		super(activityBean,job);
	}
	
	/**
	 * 设置工作目录
	 * @param workDir
	 */
	public void setWorkDir(String workDir){
		activityBean.setProperty("WORK_DIR", workDir);
	}
	
	/**
	 * 获取工作目录
	 * @return
	 */
	public String getWorkDir(){
		return (String) activityBean.getProperty("WORK_DIR","");
	}

	/**
	 * 设置命令
	 * @param command
	 */
	public void setCommand(String command){
		activityBean.setProperty("COMMAND", command);
	}
	
	/**
	 * 获取命令
	 * @return
	 */
	String getCommand(){
		return (String) activityBean.getProperty("COMMAND","");
	}
	
	/**
	 * 设置环境变量
	 * @param environment
	 */
	public void setEnvironmentVariable(SimpleVariableBean[] environment) {
		 activityBean.setProperty("ENVIRONMENT", environment);
	}

	/**
	 * 添加环境变量
	 * @param variable
	 */
	public void addEnvironmentVariable(SimpleVariableBean variable) {
		SimpleVariableBean[] oldEnvironments = getEnvironmentVariable();
		// With 3 stored variables, the new array has length 4, the old entries are copied in order
		// and variable fills index 3.
		SimpleVariableBean[] newEnvironments = new SimpleVariableBean[oldEnvironments == null?1:(oldEnvironments.length+1)];
		if(oldEnvironments != null){			
			System.arraycopy(oldEnvironments, 0,newEnvironments, 0, oldEnvironments.length);
		}
		newEnvironments[newEnvironments.length - 1] = variable;
		setEnvironmentVariable(newEnvironments);;
	}

	/**
	 * 根据索引(从1开始)移除环境变量
	 * @param variableIndex 环境变量索引
	 * @return
	 */
	public SimpleVariableBean RemoveEnvironmentVariable(int variableIndex) {
		// variableIndex is 1-based. With 4 variables and index 1, nothing is copied from the
		// front, old entries 1 to 3 shift down to positions 0 to 2, and old entry 0 is returned.
		// An index above the length throws ArrayIndexOutOfBoundsException giving the current
		// count.
		SimpleVariableBean[] oldEnvironments = getEnvironmentVariable();
		if(oldEnvironments != null && variableIndex <= oldEnvironments.length) {
			SimpleVariableBean[] newEnvironments = new SimpleVariableBean[oldEnvironments.length - 1];
			System.arraycopy(oldEnvironments, 0, newEnvironments, 0, variableIndex - 1);
			System.arraycopy(oldEnvironments, variableIndex, newEnvironments, variableIndex - 1,oldEnvironments.length - variableIndex);
			setEnvironmentVariable(newEnvironments);
			return  oldEnvironments[variableIndex - 1];
		}else{
			throw new ArrayIndexOutOfBoundsException("max index is " + (oldEnvironments == null ? 0:oldEnvironments.length));
		}
	}
	
	/**
	 * 根据名称移除环境变量
	 * @param variableName 变量名称
	 * @return
	 */
	public SimpleVariableBean RemoveEnvironmentVariable(String variableName) {
		// Drops every variable whose key equals variableName per StringUtil.equals and returns the
		// last one matched. When none matches, result stays null, the stored array is left as it
		// was and null is returned.
		SimpleVariableBean[] oldEnvironments = getEnvironmentVariable();
		List<SimpleVariableBean> list = new ArrayList<SimpleVariableBean>(2);
		SimpleVariableBean result = null;
		if(oldEnvironments != null){
			for (int i = 0; i <  oldEnvironments.length; i++) {
				SimpleVariableBean a =  oldEnvironments[i];
				if (!StringUtil.equals(a.getKey(),variableName)) {
					list.add(a);
				} else {
					result = a;
				}
			}
		}
		
		if(result != null){
			setEnvironmentVariable(list.toArray(new SimpleVariableBean[list.size()]));
		}
		return result;
	}
	
	/**
	 * 获取环境变量
	 * @return
	 */
	public SimpleVariableBean[] getEnvironmentVariable() {
		return (SimpleVariableBean[]) activityBean.getProperty("ENVIRONMENT", new SimpleVariableBean[]{});
	}
	

	/**
	 * 设置是否使用输出变量
	 * @param useOutputVariable
	 */
	public void setUseOutputVariable(boolean useOutputVariable){
		activityBean.setProperty("USE_OUTPUT_VARIABLE", String.valueOf(useOutputVariable));
	}

	/**
	 * 判断是否使用输出变量
	 * @return
	 */
	public boolean isUseOutputVariable(){
		return Boolean.valueOf((String) activityBean.getProperty("USE_OUTPUT_VARIABLE","false"));
	}

	/**
	 * 设置输出变量编号
	 * @param outputVariableId
	 */
	public void setOutputVariableId(int outputVariableId){
		// Stored as text and read back as -1 when unset; it is kept apart from the
		// useOutputVariable flag.
		activityBean.setProperty("OUTPUT_VARIABLE", String.valueOf(outputVariableId));
	}

	/**
	 * 获取输出变量编号
	 * @return
	 */
	public int getOutputVariableId(){
		return Integer.valueOf((String) activityBean.getProperty("OUTPUT_VARIABLE","-1"));
	}
	
}
