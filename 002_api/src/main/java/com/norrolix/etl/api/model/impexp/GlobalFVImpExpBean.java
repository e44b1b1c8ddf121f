/*
 * Holds the function and variable directory trees that MetadataImpExpBean keeps beside its project
 * entries, each as an array of root directory nodes; both arrays are null until set.
 */
package com.norrolix.etl.api.model.impexp;

public class GlobalFVImpExpBean extends ObjectImpExpBean
{
	private static final long serialVersionUID = 3342090288177724064L;
	private FunctionDirImpExpBean[] functionDirImpExpBeans;
	private VariableDirImpExpBean[] variableDirImpExpBeans;

	public void setFunctionDirImpExpBeans(FunctionDirImpExpBean[] functionDirImpExpBeans)
	{
		this.functionDirImpExpBeans = functionDirImpExpBeans;
	}

	public FunctionDirImpExpBean[] getFunctionDirImpExpBeans()
	{
		return functionDirImpExpBeans;
	}

	public void setVariableDirImpExpBeans(VariableDirImpExpBean[] variableDirImpExpBeans)
	{
		this.variableDirImpExpBeans = variableDirImpExpBeans;
	}

	public VariableDirImpExpBean[] getVariableDirImpExpBeans()
	{
		return variableDirImpExpBeans;
	}

}
