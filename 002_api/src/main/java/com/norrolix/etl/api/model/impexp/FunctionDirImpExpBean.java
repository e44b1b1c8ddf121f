/*
 * Models one function directory for import or export as a recursive node: the directory itself in
 * dirBean, nested directories of this same type, and the FunctionImpExpBean entries it contains.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.DirBean;

public class FunctionDirImpExpBean extends ObjectImpExpBean
{
	private static final long serialVersionUID = 8288680662339863042L;
	private DirBean dirBean;
	/**
	 * Null until set; the setters keep the caller's array itself, so later changes to that array
	 * appear in the bean.
	 */
	private FunctionDirImpExpBean[] functionDirImpExpBeans;
	private FunctionImpExpBean[] functionImpExpBeans;

	public void setDirBean(DirBean dirBean)
	{
		this.dirBean = dirBean;
	}

	public DirBean getDirBean()
	{
		return dirBean;
	}

	public void setFunctionDirImpExpBeans(FunctionDirImpExpBean[] functionDirImpExpBeans)
	{
		this.functionDirImpExpBeans = functionDirImpExpBeans;
	}

	public FunctionDirImpExpBean[] getFunctionDirImpExpBeans()
	{
		return functionDirImpExpBeans;
	}

	public void setFunctionImpExpBeans(FunctionImpExpBean[] functionImpExpBeans)
	{
		this.functionImpExpBeans = functionImpExpBeans;
	}

	public FunctionImpExpBean[] getFunctionImpExpBeans()
	{
		return functionImpExpBeans;
	}

}
