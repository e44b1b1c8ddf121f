/*
 * Storage and lookup of job beans by id, by id and name, or by directory, plus directory removal
 * and batch adding.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.FlowBean;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.JobBean;

import java.util.ArrayList;
import java.util.Map;

public interface JobService {
	public void addJob(JobBean jbean);
	
	public void modifyJob(JobBean jbean);
	
	public void removeJob(JobBean jbean);
	
	public JobBean findJob(long id);
	
	public JobBean findJob(long id,String name);
	
	public JobBean[] getJobs(DirBean dbean);
	
	public void removeJobDir(DirBean dbean);

	/**
	 * Returns a long, not a boolean; the four-argument overload adds a jobid.
	 */
	public long doesJobExist(long projectId, long id, String name);
	
	public long doesJobExist(long projectId, long id, String name,long jobid);
	
	public void removeJobDir(DirBean dbean,boolean isDelAll);
	
	/**
	 * isReplace applies to the whole batch map, not to each job.
	 */
	public void addJobBatch(Map<FlowBean,ArrayList<ActivityBean>> info,boolean isReplace);
}
