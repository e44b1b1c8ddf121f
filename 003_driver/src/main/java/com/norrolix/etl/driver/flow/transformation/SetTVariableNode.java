/*
 * Configures a step that assigns variables during a transformation: each SetVariableBean pairs a
 * variable name with an expression or an SQL statement bound to a data source. At construction the
 * node loads, through VariableService, the names of the project's variables and of the global ones
 * fetched under id 0. AddVariable accepts only names in that list. Assignments are kept as an
 * ActivityBean array under SET_VARIABLE_BEANS and removed by 1-based index or by id, and the node
 * passes its first input's columns through unchanged.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.common.service.locator.ServiceLocator;
import com.norrolix.etl.api.VariableService;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.SQLValueBean;
import com.norrolix.etl.api.model.SetVariableBean;
import com.norrolix.etl.api.model.VariableBean;
import com.norrolix.etl.driver.ETLDriverException;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.ArrayList;
import java.util.List;

public class SetTVariableNode extends DataFlowNode {
	
	/**
	 * Filled once, in the constructor; variables created later are not in it, and a name found in
	 * both the project and global sets appears twice, which does not affect contains.
	 */
	List<String> allVariablesName=new ArrayList<String>();

	public SetTVariableNode(Transformation transformation) {
		super(transformation);
		activityBean = new ActivityBean("设置变量", "setTVariable");
		activityBean.setFlowId(transformation.getFlowBean().getId());
		// Both constructors build the same list, project variables first and then those fetched
		// with id 0L, so a node restored from a stored ActivityBean checks names the same way as a
		// new one.
		long projectId=transformation.getProject().getProjectBean().getId();
		VariableService variableService=(VariableService)ServiceLocator.getService("VariableService");
		VariableBean[] projectVariables=variableService.getProjectVariableBeans(projectId);
		VariableBean[] globalVariables=variableService.getProjectVariableBeans(0L);
		for (VariableBean projectVariable : projectVariables) {
			allVariablesName.add(projectVariable.getName());
		}
		for (VariableBean globalVariable : globalVariables) {
			allVariablesName.add(globalVariable.getName());
		}
	}
	
	public SetTVariableNode(ActivityBean activityBean, Transformation transformation){
		super(activityBean, transformation);
		long projectId=transformation.getProject().getProjectBean().getId();
		VariableService variableService=(VariableService)ServiceLocator.getService("VariableService");
		VariableBean[] projectVariables=variableService.getProjectVariableBeans(projectId);
		VariableBean[] globalVariables=variableService.getProjectVariableBeans(0L);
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
	

	public SetVariableBean[] getVariableBeans() {
		return (SetVariableBean[]) activityBean.getProperty("SET_VARIABLE_BEANS");
	}
	
	
	public void AddVariable(String variableName,String variableExpression,boolean isSQLStatement,String sqlValue,long dataSourceId) {
		// Names are matched exactly, case included, against the list from the constructor; an
		// unknown name throws before anything is stored.
		if (!allVariablesName.contains(variableName)) {
			throw new ETLDriverException("Variable:"+variableName+" does not exist");
		}	
		// An SQLValueBean is attached even when isSQLStatement is false, so both the expression
		// and the SQL text stay with the assignment.
		SQLValueBean sqlValueBean=new SQLValueBean();
		sqlValueBean.setSql(sqlValue);
		sqlValueBean.setDataSourceId(dataSourceId);
		SetVariableBean variableBean=new SetVariableBean();
		variableBean.setVariableName(variableName);
		variableBean.setVariableExpression(variableExpression);
		variableBean.setIsSQLStatement(isSQLStatement);
		variableBean.setSqlValueBean(sqlValueBean);
		SetVariableBean[] oldVaribles =getVariableBeans(); 
		// Grows by one slot with the new assignment last, so assignments keep the order they were
		// added in.
		SetVariableBean[] newVaribles = new SetVariableBean[oldVaribles == null ? 1 : oldVaribles.length + 1];
		if (oldVaribles!= null) {
			System.arraycopy(oldVaribles, 0, newVaribles, 0, oldVaribles.length);
		}
		newVaribles[newVaribles.length - 1] = variableBean;
		setVariableBeans(newVaribles);
	}
	
	
	/**
	 * Removes the variable at the given 1-based index.
	 */
	public SetVariableBean RemoveVariable(int variableIndex) {
		SetVariableBean[] oldVariables = getVariableBeans();
		// Example: five assignments and index 1 copy nothing first, then move old elements 1 to 4
		// into slots 0 to 3, and return old element 0. With no assignments this throws with "max
		// index is 0".
		if ((oldVariables != null && (oldVariables == null || oldVariables.length >= variableIndex))) {
			SetVariableBean[] newVariables = new SetVariableBean[oldVariables.length - 1];
			System.arraycopy(oldVariables, 0, newVariables, 0, variableIndex - 1);
			System.arraycopy(oldVariables, variableIndex, newVariables, variableIndex - 1, oldVariables.length - variableIndex);
			setVariableBeans(newVariables);
			return oldVariables[variableIndex - 1];
		} else {
			throw new ArrayIndexOutOfBoundsException("max index is " + (oldVariables == null ? 0 : oldVariables.length));
		}
	}
	
	/**
	 * Drops each assignment whose id matches and returns the last one found; null means nothing
	 * matched and the stored array is untouched.
	 */
	public SetVariableBean RemoveVariable(long variableId) {
		SetVariableBean[] oldVariables = getVariableBeans();
		List<SetVariableBean> list = new ArrayList<SetVariableBean>(2);
		SetVariableBean result = null;
		if (oldVariables != null) {
			for (int i = 0; i < oldVariables.length; i++) {
				SetVariableBean v = oldVariables[i];
				if (v.getId() != variableId) {
					list.add(v);
				} else {
					result = v;
				}
			}
		}
		if (result != null) {
			setVariableBeans(list.toArray(new SetVariableBean[0]));
		}
		return result;
	}
	
	public void setExecuteTime(String executeTime){
		// Kept as the given string; this class neither parses nor checks it.
		activityBean.setProperty("EXECUTE_TIME", executeTime);
	}
	
	public String getExecuteTime(){
		return (String) activityBean.getProperty("EXECUTE_TIME");
	}
	
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		// Output columns are taken from the source node of the first valid input router, or are
		// empty when there is none.
		List<Router> list = getValidInputs();
		if(list == null || list.isEmpty()){
			return new ColumnBean[0];
		}else{
			Router router = list.get(0);
			DataFlowNode dfn = (DataFlowNode)router.getSourceNode();
			return dfn.getOutputColumns(router);
		}
	}

}
