/*
 * Represents one job directory during import or export as a recursive node: dirBean is the
 * directory, jobDirImpExpBeans the child directories and jobImpExpBeans the jobs directly inside
 * it, all null until set.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.DirBean;

public class JobDirImpExpBean extends ObjectImpExpBean
{
	private static final long serialVersionUID = -5841589156314861626L;
	private DirBean dirBean;
	private JobDirImpExpBean[] jobDirImpExpBeans;
	private JobImpExpBean[] jobImpExpBeans;

	public void setDirBean(DirBean dirBean)
	{
		this.dirBean = dirBean;
	}

	public DirBean getDirBean()
	{
		return dirBean;
	}

	public void setJobDirImpExpBeans(JobDirImpExpBean[] jobDirImpExpBeans)
	{
		this.jobDirImpExpBeans = jobDirImpExpBeans;
	}

	public JobDirImpExpBean[] getJobDirImpExpBeans()
	{
		return jobDirImpExpBeans;
	}

	public void setJobImpExpBeans(JobImpExpBean[] jobImpExpBeans)
	{
		this.jobImpExpBeans = jobImpExpBeans;
	}

	public JobImpExpBean[] getJobImpExpBeans()
	{
		return jobImpExpBeans;
	}
}
