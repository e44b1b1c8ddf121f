/*
 * Holds the settings of a Hive file merge step on the inherited activityBean: a flag for merging
 * across several data sources and an array of HiveDataSourceMergeBean entries. Both values are
 * stored as objects rather than text and cast back on read, with false and an empty array as
 * fallbacks.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.HiveDataSourceMergeBean;
import com.norrolix.etl.driver.Job;

public class HiveFilesMergeNode extends ControlFlowNode {

	public HiveFilesMergeNode(Job job) {
		super(job);
		activityBean.setFlowId(job.getFlowBean().getId());
		activityBean.setType("hiveFilesMerge");
		activityBean.setName("Hive文件合并");
	}
	
	public HiveFilesMergeNode(ActivityBean activityBean,Job job){
		super(activityBean,job);
	}
	
	/**
	 * 设置多源合并
	 * @param multipleDataSourceMerge
	 */
	public void setMultipleDataSourceMerge(boolean multipleDataSourceMerge){
		 // The flag is stored as a Boolean object, which the cast in isMultipleDataSourceMerge
		 // relies on.
		 activityBean.setProperty("MULTIPLE_DATA_SOURCE_MERGE", multipleDataSourceMerge);
	}
	
	/**
	 * 是否多源合并
	 * @return
	 */
	public boolean isMultipleDataSourceMerge(){
		return (Boolean) activityBean.getProperty("MULTIPLE_DATA_SOURCE_MERGE",Boolean.valueOf(false));
	}
	
	/**
	 * 设置Hive数据源合并信息
	 * @param hiveDataSourceMergeBeans
	 */
	public void setDataSourceMergeBeans(HiveDataSourceMergeBean[] hiveDataSourceMergeBeans){
		 activityBean.setProperty("HIVE_DATASOURCE_MERGE_BEANS", hiveDataSourceMergeBeans);
	}
	
	/**
	 * 获取Hive数据源合并信息
	 * @return
	 */
	public HiveDataSourceMergeBean[] getDataSourceMergeBeans(){
		return (HiveDataSourceMergeBean[]) activityBean.getProperty("HIVE_DATASOURCE_MERGE_BEANS",new HiveDataSourceMergeBean[]{});
	}

}
