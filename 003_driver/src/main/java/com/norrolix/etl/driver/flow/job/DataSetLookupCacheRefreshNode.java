/*
 * Cache-refresh node that stores a refresh mode and an array of cache names on its own
 * activityBean.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

/**
 * @Description 构造数据集查找缓存刷新节点
 * 
 */
public class DataSetLookupCacheRefreshNode extends ControlFlowNode {

	public DataSetLookupCacheRefreshNode(Job job) {
		super(job);
		// The new bean is linked to the job's flow id, so the job's flow bean must be set.
		activityBean = new ActivityBean("缓存刷新", "cacheRefresh");
		activityBean.setFlowId(job.getFlowBean().getId());
	}

	public DataSetLookupCacheRefreshNode(ActivityBean activityBean, Job job) {
		super(activityBean, job);
	}

	public void setRefreshMode(String refreshMode) {
		activityBean.setProperty("CHOOSE_MODE", refreshMode);
	}

	public String getRefreshMode() {
		return (String) activityBean.getProperty("CHOOSE_MODE");
	}

	/**
	 * The names go in under CACHE_NAMES as one array. The getter casts that array back to
	 * String[].
	 */
	public void setRefreshName(String[] reflashName) {
		activityBean.setProperty("CACHE_NAMES", reflashName);
	}

	public String[] getRefreshName() {
		return (String[]) activityBean.getProperty("CACHE_NAMES");
	}

}
