/*
 * Edits the list of variable assignments a set-variable step of a job holds, kept as a
 * SetVariableBean array under the SET_VARIABLE_BEANS property of the node's ActivityBean. Each
 * constructor first loads variable names from the VariableService, and AddVariable accepts only
 * those names. Adding and removing never change the stored array in place: each builds a new array
 * and stores it back, so an array a caller got earlier keeps its old contents.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.common.service.locator.ServiceLocator;
import com.norrolix.etl.api.VariableService;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.SQLValueBean;
import com.norrolix.etl.api.model.SetVariableBean;
import com.norrolix.etl.api.model.VariableBean;
import com.norrolix.etl.driver.ETLDriverException;
import com.norrolix.etl.driver.Job;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SetVariableNode extends ControlFlowNode{
	
	/**
	 * Filled once during construction from the project's variables and those fetched with id 0, so
	 * variables created later are not seen by AddVariable.
	 */
	List<String> allVariablesName = new ArrayList<String>();
	
	public SetVariableNode(Job job) {
		super(job);
		//创建ActivityBean对象
		activityBean = new ActivityBean("设置变量", "setVariable");
		activityBean.setFlowId(job.getFlowBean().getId());
		long projectId = job.getProject().getProjectBean().getId();
		VariableService variableService = (VariableService) ServiceLocator.getService(VariableService.class.getSimpleName());
		VariableBean[] projectVariables = variableService.getProjectVariableBeans(projectId);
		VariableBean[] globalVariables = variableService.getProjectVariableBeans(0L);
		for (VariableBean projectVariable : projectVariables) {
			allVariablesName.add(projectVariable.getName());
		}
		for (VariableBean globalVariable : globalVariables) {
			allVariablesName.add(globalVariable.getName());
		}
	}
	
	public SetVariableNode(ActivityBean activityBean,Job job){
		super(activityBean,job);
		long projectId = job.getProject().getProjectBean().getId();
		VariableService variableService = (VariableService) ServiceLocator.getService(VariableService.class.getSimpleName());
		VariableBean[] projectVariables = variableService.getProjectVariableBeans(projectId);
		VariableBean[] globalVariables = variableService.getProjectVariableBeans(0L);
		for (VariableBean projectVariable : projectVariables) {
			allVariablesName.add(projectVariable.getName());
		}
		for (VariableBean globalVariable : globalVariables) {
			allVariablesName.add(globalVariable.getName());
		}
	}

	
	public void setVariableBeans(SetVariableBean[] setVariableBeans){
		activityBean.setProperty("SET_VARIABLE_BEANS", setVariableBeans);
	}
	
	public SetVariableBean[] getVariableBeans(){
		return (SetVariableBean[]) activityBean.getProperty("SET_VARIABLE_BEANS");
	}

	/**
	 * Throws ETLDriverException for an unknown name; a SQLValueBean is attached even when
	 * isSQLStatement is false. With 2 assignments stored, a new array of length 3 is built and the
	 * new bean lands at index 2.
	 */
	public void AddVariable(String variableName, String variableExpression, boolean isSQLStatement, String sqlValue, long dataSourceId) {
		
		if(!allVariablesName.contains(variableName)){
			throw new ETLDriverException("Variable:" + variableName + " does not exist");
		}
		
		SQLValueBean sqlValueBean = new SQLValueBean();
		sqlValueBean.setSql(sqlValue);
		sqlValueBean.setDataSourceId(dataSourceId);
		
		SetVariableBean variableBean = new SetVariableBean();
		variableBean.setVariableName(variableName);
		variableBean.setVariableExpression(variableExpression);
		variableBean.setIsSQLStatement(isSQLStatement);
		variableBean.setSqlValueBean(sqlValueBean);
		
		SetVariableBean[] oldVaribles = getVariableBeans();
		// A null property means no assignments yet, so the first add creates a one-element array.
		SetVariableBean[] newVaribles = new SetVariableBean[oldVaribles == null ? 1 : oldVaribles.length + 1];
		if(oldVaribles != null){
			System.arraycopy(oldVaribles, 0, newVaribles, 0, oldVaribles.length);
		}
		newVaribles[newVaribles.length-1] = variableBean;
		setVariableBeans(newVaribles);
	}
	
	// variableIndex 从 1 开始计数
	public SetVariableBean RemoveVariable(int variableIndex){
		
		SetVariableBean[] oldVariables = getVariableBeans();
		// Only the upper bound is checked against the stored length.
		if (oldVariables != null && oldVariables.length >= variableIndex) {
			
			SetVariableBean[] newVariables = new SetVariableBean[oldVariables.length - 1];
			// Example: length 3, index 2 copies element 0 here, then the next copy moves old
			// element 2 into slot 1, and old element 1 is returned.
			System.arraycopy(oldVariables, 0, newVariables, 0, variableIndex-1);
			System.arraycopy(oldVariables, variableIndex, newVariables, variableIndex - 1, oldVariables.length - variableIndex);
			
			setVariableBeans(newVariables);
			return oldVariables[variableIndex-1];
		} else {
			
			throw new ArrayIndexOutOfBoundsException("max index is " + (oldVariables == null ? 0 : oldVariables.length));
		}
		
	}
	
	/**
	 * Drops every assignment whose id matches; if several match, all are removed and the last one
	 * found is returned, and null is returned when none match.
	 */
	public SetVariableBean RemoveVariable(long variableId){
		
		SetVariableBean[] oldVariables = getVariableBeans();
		List<SetVariableBean> list = new ArrayList<SetVariableBean>(2);
		SetVariableBean searchVariable = null;
		if (oldVariables != null) {
			for (int i = 0; i < oldVariables.length; i++) {
				SetVariableBean variable = oldVariables[i];
				if (variable.getId() != variableId) {
					list.add(variable);
				} else {
					searchVariable = variable;
				}
			}
		}
		// The property is rewritten only when a match was found, so a missing id leaves the stored
		// array untouched.
		if(searchVariable != null){
			setVariableBeans(list.toArray(new SetVariableBean[list.size()]));
		}
		return searchVariable;
	}
	
	public SetVariableBean[] getVariableBean(){
		return (SetVariableBean[]) activityBean.getProperty("SET_VARIABLE_BEANS");
	}
	
	/**
	 * On a null property a new empty ArrayList is returned; otherwise Arrays.asList gives a
	 * fixed-size list backed by the stored array, so add and remove on it throw
	 * UnsupportedOperationException.
	 */
	public List<SetVariableBean> getVariableBeanList(){
		return getVariableBean() == null ? new ArrayList<SetVariableBean>() : Arrays.asList(getVariableBean());
	}
}
