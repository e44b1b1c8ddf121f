/*
 * Configures a DM7 fast-load step in a data flow by keeping every setting as a named property on
 * the node's ActivityBean, so the settings travel with that bean. A new node stamps the bean with
 * the owning transformation's id, a type and a display name. A node built around an existing bean
 * keeps its stored settings. Each getter reads back the matching key that its setter wrote.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.Transformation;

public class DM7FastLoaderNode extends DataFlowNode {

	/**
	 * Links the new bean to its flow by copying the transformation bean's id into it, and sets the
	 * type key and a fixed display name.
	 */
	public DM7FastLoaderNode(
			Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("DM7FastLoader");
		activityBean.setName("DM7快速装载");
	}

	/**
	 * Reuses a bean that already holds its settings, so nothing is stamped or reset here.
	 */
	public DM7FastLoaderNode(ActivityBean activityBean,
			com.norrolix.etl.driver.Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setDataSetId(long dataSetId) {
		activityBean.setProperty("DATASET_ID", dataSetId);
	}
	
	/**
	 * If DATASET_ID holds null, unboxing the Long throws NullPointerException, so set it before
	 * reading it; the Boolean getters below behave the same way.
	 */
	public long getDataSetId() {
		return (Long) activityBean.getProperty("DATASET_ID");
	}

	public void setAutoClearTable(boolean autoClearTable) {
		activityBean.setProperty("AUTO_CLEAR_TABLE", autoClearTable);
	}
	
	public boolean getAutoClearTable() {
		return (Boolean) activityBean.getProperty("AUTO_CLEAR_TABLE");
	}
	
	public void setAutoCreateTable(boolean autoCreateTable) {
		activityBean.setProperty("AUTO_CREATE_TABLE", autoCreateTable);
	}
	
	public boolean getAutoCreateTable() {
		return (Boolean) activityBean.getProperty("AUTO_CREATE_TABLE");
	}
	
	public void setCustomBatchRowCount(boolean customBatchRowCount) {
		activityBean.setProperty("CUSTOM_BATCH_ROW_COUNT", customBatchRowCount);
	}
	
	public boolean getCustomBatchRowCount() {
		return (Boolean) activityBean.getProperty("CUSTOM_BATCH_ROW_COUNT");
	}
	
	/**
	 * The row count is kept as a String, unlike its boolean CUSTOM_BATCH_ROW_COUNT switch.
	 */
	public void setBatchRowCount(String batchRowCount) {
		activityBean.setProperty("BATCH_ROW_COUNT", batchRowCount);
	}
	
	public String getBatchRowCount() {
		return (String) activityBean.getProperty("BATCH_ROW_COUNT");
	}

	public void setColumns(String[] columns) {
		activityBean.setProperty("COLUMNS", columns);
	}
	
	public String[] getColumns() {
		return (String[]) activityBean.getProperty("COLUMNS");
	}
	
	public void setIdentityInsert(boolean identityInsert) {
		activityBean.setProperty("IDENTITY_INSERT", identityInsert);
	}
	
	public boolean getIdentityInsert() {
		return (Boolean) activityBean.getProperty("IDENTITY_INSERT");
	}

	public void setInputDataSorted(boolean inputDataSorted) {
		activityBean.setProperty("INPUT_DATA_SORTED", inputDataSorted);
	}
	
	public boolean getInputDataSorted() {
		return (Boolean) activityBean.getProperty("INPUT_DATA_SORTED");
	}
	
	public void setPropsFilePath(String propsFilePath) {
		activityBean.setProperty("PROPS_FILE_PATH", propsFilePath);
	}
	
	public String getPropsFilePath() {
		return (String) activityBean.getProperty("PROPS_FILE_PATH");
	}

	public void setUseFileMode(boolean useFileMode) {
		activityBean.setProperty("USE_FILE_MODE", useFileMode);
	}
	
	public boolean getUseFileMode() {
		return (Boolean) activityBean.getProperty("USE_FILE_MODE");
	}
	
	public void setJustFile(boolean justFile) {
		activityBean.setProperty("JUST_FILE", justFile);
	}
	
	/**
	 * Uses the getProperty overload with a default, so an unset JUST_FILE reads as false instead
	 * of failing to unbox.
	 */
	public boolean getJustFile() {
		return activityBean.getProperty("JUST_FILE", false);
	}
	
	public void setWithChildDir(boolean withChildDir) {
		activityBean.setProperty("WITH_CHILD_DIR", withChildDir);
	}
	
	public boolean getWithChildDir() {
		// WITH_CHILD_DIR is only read in just-file mode; otherwise the result is true. For
		// example, JUST_FILE false and WITH_CHILD_DIR false still return true.
		if (!getJustFile()) return true;
		return activityBean.getProperty("WITH_CHILD_DIR", false);
	}
	
	public void setBadFile(String badFile) {
		activityBean.setProperty("BAD_FILE", badFile);
	}
	
	public String getBadFile() {
		return (String) activityBean.getProperty("BAD_FILE");
	}
	
	/**
	 * Stored under ERRORS_PERMIT, not under a key matching the method name.
	 */
	public void setErrorPermit(String errorPermit) {
		activityBean.setProperty("ERRORS_PERMIT", errorPermit);
	}
	
	public String getErrorPermit() {
		return (String) activityBean.getProperty("ERRORS_PERMIT");
	}
	
	public void setDataFileDir(String dataFileDir) {
		activityBean.setProperty("DATA_FILE_DIR", dataFileDir);
	}
	
	public String getDataFileDir() {
		return (String) activityBean.getProperty("DATA_FILE_DIR");
	}
	
	public void setCharset(String charset) {
		activityBean.setProperty("CHARSET", charset);
	}
	
	public String getCharset() {
		return (String) activityBean.getProperty("CHARSET");
	} 
	
	/**
	 * Returns the parent's default output columns unchanged.
	 */
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		return super.getDefaultOutputColumns();
	}
	
	
}
