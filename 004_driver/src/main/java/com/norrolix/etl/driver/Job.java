package com.norrolix.etl.driver;

import com.norrolix.etl.api.model.JobBean;

/**
 * 作业
 *
 */
public class Job extends Flow{

	public Job(Project project, Dir parentDir, JobBean executableBean) {
		super(project, parentDir, executableBean);
	}

	public Job(Dir parentDir, JobBean flowBean) {
		super(parentDir, flowBean);
	}

    public void modify(String name, String description){
        if(name.equalsIgnoreCase(this.flowBean.getName()) && !description.equalsIgnoreCase(this.flowBean.getDescription())){
        }
	    flowBean.setName(name);
        flowBean.setDescription(description);
        this.project.getConnection().post("/api/project/job/modify", flowBean);
    }

	public JobBean getJobBean(){
		return (JobBean)this.getFlowBean();
	}
}
