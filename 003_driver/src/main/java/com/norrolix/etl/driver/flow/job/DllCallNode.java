/*
 * DLL-call node that stores a library path, a method name and an ordered array of
 * SimpleVariableBean arguments on its activityBean. The argument list is never changed in place.
 * addArgument and both RemoveArgument overloads read the current array, build a new one and store
 * it back through setArgument.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.SimpleVariableBean;
import com.norrolix.etl.driver.Job;

import java.util.ArrayList;
import java.util.List;

/**
 * @className DllCallNode 
 */
public class DllCallNode extends ControlFlowNode {
	
	public DllCallNode(Job job) {
		super(job);
		// The new bean is linked to the job's flow id, so the job must have a flow bean.
		activityBean =new ActivityBean("DLL调用", "DllCall");
		activityBean.setFlowId(job.getFlowBean().getId());
	}
	
	public DllCallNode(ActivityBean activityBean,Job job) {
		super(activityBean,job);
	}
	
	public void setDllPathText(String Path) {
		activityBean.setProperty("DLL_PATH", Path);
	}
	
	public String getDllPathText() {
		return (String) activityBean.getProperty("DLL_PATH");
	}
	
	public void setMethodNameText(String methodNameText) {
		activityBean.setProperty("METHOD_NAME", methodNameText);
	}
	
	public String getMethodNameText() {
		return (String) activityBean.getProperty("METHOD_NAME");
	}
	
	public void setArgument(SimpleVariableBean[] elements){
		activityBean.setProperty("ARGUMENT", elements);
	}
	
	/**
	 * Copies the current array into one slot longer and puts the new element last. With two
	 * arguments, the new array has length 3 and the element goes at index 2. A null array yields a
	 * one-element array.
	 */
	public void addArgument(SimpleVariableBean element){
		SimpleVariableBean[] oldArguments =getArgument();
		SimpleVariableBean[] newArguments = new SimpleVariableBean[oldArguments==null?1:oldArguments.length+1];
		if (oldArguments != null) {
			System.arraycopy(oldArguments, 0, newArguments, 0,
					oldArguments.length);
		}
		newArguments[newArguments.length - 1] = element;
		setArgument(newArguments);
	}
	
	// argumentIndex is 1-based
	public SimpleVariableBean RemoveArgument(int argumentIndex) {
		// Throws when no arguments exist or the index is past the end, reporting 0 or the current
		// length as the maximum.
		SimpleVariableBean[] oldArguments = getArgument();
		if (oldArguments==null||(oldArguments!=null&&argumentIndex > oldArguments.length)) {
			throw new ArrayIndexOutOfBoundsException("max index is "
					+ (oldArguments == null ? 0 : oldArguments.length));
		}
		SimpleVariableBean[] newArguments = new SimpleVariableBean[oldArguments.length-1];
		// Copies the elements before the removed one, then shifts the rest down by one. For length
		// 4 and index 2, element 0 stays at 0, elements 2 and 3 move to 1 and 2, and the old
		// element 1 is returned.
		System.arraycopy(oldArguments, 0, newArguments, 0, (argumentIndex-1));
		System.arraycopy(oldArguments, argumentIndex, newArguments, argumentIndex - 1, oldArguments.length - argumentIndex);
		setArgument(newArguments);
		return oldArguments[argumentIndex - 1];
	}

	/**
	 * Keeps every argument whose id differs from argumentId. If several match, all are dropped and
	 * the last one is returned.
	 */
	public SimpleVariableBean RemoveArgument(long argumentId) {
		SimpleVariableBean[] oldArguments = getArgument();
		List<SimpleVariableBean> list = new ArrayList<SimpleVariableBean>(2);
		SimpleVariableBean result = null;
		if (oldArguments != null)
			for (int i = 0; i < oldArguments.length; i++) {
				SimpleVariableBean argument = oldArguments[i];
				if (argument.getId() != argumentId)
					 list.add(argument);
				else
					result = argument;
			}
		// The array is stored back only when a match was found. With no match the property is
		// untouched and null is returned.
		if (result != null)
			setArgument(list.toArray(new SimpleVariableBean[list.size()]));
		return result;
	}

	public SimpleVariableBean[] getArgument(){
		return (SimpleVariableBean[])activityBean.getProperty("ARGUMENT");
	}
	
}
