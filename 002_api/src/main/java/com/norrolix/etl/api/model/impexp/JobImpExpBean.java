/*
 * Pairs a JobBean with its ActivityBean array so a job and its activities travel together through
 * import or export; the two fields are set separately and nothing here checks that they match.
 */
package com.norrolix.etl.api.model.impexp;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.JobBean;

public class JobImpExpBean extends ObjectImpExpBean {

	private static final long serialVersionUID = -1139892680909516247L;

	private JobBean jobBean;

	private ActivityBean[] activityBeans;

	public void setJobBean(JobBean jobBean) {
		this.jobBean = jobBean;
	}

	public JobBean getJobBean() {
		return jobBean;
	}

	public void setActivityBeans(ActivityBean[] activityBeans) {
		this.activityBeans = activityBeans;
	}

	public ActivityBean[] getActivityBeans() {
		return activityBeans;
	}

}
