/*
 * Data-validation node that stores a verify mode and two comparison sides on its activityBean. One
 * side is a pair of table data set ids and the other a pair of folders and files. Keys ending in 0
 * hold the primary side and keys ending in 1 the side it is compared to.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

/**
 * 
 * @description 数据校验的节点
 */
public class DataValidationNode extends ControlFlowNode {

	/**
	 * Public keys under which each setting is written to activityBean. Code outside this class can
	 * read the same properties by key.
	 */
	public static final String VERIFY_MODAL = "VERIFY_MODAL";
	public static final String TABLE_DATASET_ID = "TABLE_DATASET_ID";
	public static final String COMPARE_TABLE_DATASET_ID = "COMPARE_TABLE_DATASET_ID";
	public static final String FILE_FOLDER0 = "FILE_FOLDER0";
	public static final String FILE_FOLDER1 = "FILE_FOLDER1";
	public static final String FILE0 = "FILE0";
	public static final String FILE1 = "FILE1";
	public static final String FILE_COMPARE_MODAL = "FILE_COMPARE_MODAL";

	public DataValidationNode(Job job) {
		super(job);
		// A fresh bean is attached to the job's flow id, so the job needs a flow bean.
		activityBean = new ActivityBean("数据校验", "systemtest");
		activityBean.setFlowId(job.getFlowBean().getId());
	}

	public DataValidationNode(ActivityBean activityBean, Job job) {
		super(activityBean, job);
	}

	public void setVerifyModal(String verifyModal) {
		activityBean.setProperty(VERIFY_MODAL, verifyModal);
	}

	/**
	 * Reads VERIFY_MODAL, the same key that setVerifyModal writes.
	 */
	public String getVerifyType() {
		return (String) activityBean.getProperty(VERIFY_MODAL);
	}

	/**
	 * The id is autoboxed to Long when stored. The matching getter unboxes it, so it throws
	 * NullPointerException if the stored value is null.
	 */
	public void setTableDataSet(long TableDataSetId) {
		activityBean.setProperty(TABLE_DATASET_ID, TableDataSetId);
	}

	public long getTableDataSet() {
		return (Long) activityBean.getProperty(TABLE_DATASET_ID);
	}

	public void setCompareTableDataSet(long compareTableDataSetID) {
		activityBean.setProperty(COMPARE_TABLE_DATASET_ID, compareTableDataSetID);
	}

	public long getCompareTableDataSet() {
		return (Long) activityBean.getProperty(COMPARE_TABLE_DATASET_ID);
	}

	/**
	 * setFileFolder writes FILE_FOLDER0 and setCompareFileFolder writes FILE_FOLDER1, keeping the
	 * two sides apart.
	 */
	public void setFileFolder(String fileFolder) {
		activityBean.setProperty(FILE_FOLDER0, fileFolder);
	}

	public String getFileFolder() {
		return (String) activityBean.getProperty(FILE_FOLDER0);
	}

	public void setCompareFileFolder(String compareFileFolder) {
		activityBean.setProperty(FILE_FOLDER1, compareFileFolder);
	}

	public String getCompareFileFolder() {
		return (String) activityBean.getProperty(FILE_FOLDER1);
	}

	public void setCompareModal(String compareModal) {
		activityBean.setProperty(FILE_COMPARE_MODAL, compareModal);
	}

	public String getCompareModal() {
		return (String) activityBean.getProperty(FILE_COMPARE_MODAL);
	}

	/**
	 * setFile writes FILE0, while setCompareFile writes FILE1.
	 */
	public void setFile(String file) {
		activityBean.setProperty(FILE0, file);
	}

	public String getFile() {
		return (String) activityBean.getProperty(FILE0);
	}

	public void setCompareFile(String compareFile) {
		activityBean.setProperty(FILE1, compareFile);
	}

	public String getCompareFile() {
		return (String) activityBean.getProperty(FILE1);
	}

}
