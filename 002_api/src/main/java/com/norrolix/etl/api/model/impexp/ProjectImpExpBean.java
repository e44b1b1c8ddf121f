/*
 * Describes one project for import or export: projectBean holds the project itself, and five
 * arrays hold the roots of its directory trees for transformations, jobs, functions, variables and
 * schedules. The project's content is reached by walking each tree from these roots; job and
 * function directory nodes nest further directories of their own type. Every field starts null and
 * the setters keep the caller's arrays without copying.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.ProjectBean;

public class ProjectImpExpBean extends ObjectImpExpBean
{

	private static final long serialVersionUID = -6243474022824983518L;

	private ProjectBean projectBean;

	private TransformationDirImpExpBean[] transformationDirImpExpBeans;

	private JobDirImpExpBean[] jobDirImpExpBeans;

	private FunctionDirImpExpBean[] functionDirImpExpBeans;

	private VariableDirImpExpBean[] variableDirImpExpBeans;

	/**
	 * Schedule directories form a single level, because ScheduleDirImpExpBean has no
	 * child-directory array.
	 */
	private ScheduleDirImpExpBean[] scheduleDirImpExpBeans;

	public void setProjectBean(ProjectBean projectBean)
	{
		this.projectBean = projectBean;
	}

	public ProjectBean getProjectBean()
	{
		return projectBean;
	}

	public void setTransformationDirImpExpBeans(TransformationDirImpExpBean[] transformationDirImpExpBeans)
	{
		this.transformationDirImpExpBeans = transformationDirImpExpBeans;
	}

	public TransformationDirImpExpBean[] getTransformationDirImpExpBeans()
	{
		return transformationDirImpExpBeans;
	}

	public void setJobDirImpExpBeans(JobDirImpExpBean[] jobDirImpExpBeans)
	{
		this.jobDirImpExpBeans = jobDirImpExpBeans;
	}

	public JobDirImpExpBean[] getJobDirImpExpBeans()
	{
		return jobDirImpExpBeans;
	}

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

	public void setScheduleDirImpExpBeans(ScheduleDirImpExpBean[] scheduleDirImpExpBeans)
	{
		this.scheduleDirImpExpBeans = scheduleDirImpExpBeans;
	}

	public ScheduleDirImpExpBean[] getScheduleDirImpExpBeans()
	{
		return scheduleDirImpExpBeans;
	}
}
