/*
 * Describes a Greenplum fast-load step of a transformation flow by keeping its settings as named
 * properties on the inherited activity bean instead of in fields. The one-argument constructor
 * builds a new step tied to the transformation's id, with type GreenplumFastLoader and a Chinese
 * display name. The two-argument constructor wraps an activity bean that already exists, so the
 * bean's existing properties stay as they are. Each setter writes one key, and the matching getter
 * reads that same key back with a cast.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.Transformation;

public class GreenplumFastLoaderNode extends DataFlowNode {

	public GreenplumFastLoaderNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("GreenplumFastLoader");
		activityBean.setName("Greenplum快速装载");
	}

	public GreenplumFastLoaderNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setDataSetId(long dataSetId) {
		activityBean.setProperty("DATASET_ID", dataSetId);
	}

	public long getDataSetId() {
		// The stored value is cast to Long and then unboxed to long. A null value throws
		// NullPointerException, and any other type, such as an Integer, throws ClassCastException.
		return (Long) activityBean.getProperty("DATASET_ID");
	}

	public void setColumns(String[] columns) {
		activityBean.setProperty("COLUMNS", columns);
	}

	public String[] getColumns() {
		return (String[]) activityBean.getProperty("COLUMNS");
	}
	
	public void setIsFileSplit(boolean isFileSplit){
		activityBean.setProperty("IS_FILE_SPLIT", isFileSplit);
	}
	
	public boolean getIsFileSplit(){
		return (Boolean) activityBean.getProperty("IS_FILE_SPLIT");
	}
	
	/**
	 * The split size is kept as a String, with no parsing or range check here.
	 */
	public void setFileSplitSize(String fileSplitSize) {
		activityBean.setProperty("FILE_SPLIT_SIZE", fileSplitSize);
	}

	public String getfileSplitSize() {
		return (String) activityBean.getProperty("FILE_SPLIT_SIZE");
	}

	public void setFileCompress(boolean fileCompress) {
		activityBean.setProperty("FILE_COMPRESS", fileCompress);
	}

	public boolean getfileCompress() {
		return (Boolean) activityBean.getProperty("FILE_COMPRESS");
	}
	
	public void setAutoClearTable(boolean autoClearTable){
		activityBean.setProperty("AUTO_CLEAR_TABLE", autoClearTable);
	}
	
	public boolean getAutoClearTable(){
		return (Boolean) activityBean.getProperty("AUTO_CLEAR_TABLE");
	}
	
	public void setAutoCreateTable(boolean autoCreateTable){
		activityBean.setProperty("AUTO_CREATE_TABLE", autoCreateTable);
	}
	
	public boolean getAutoCreateTable(){
		return (Boolean) activityBean.getProperty("AUTO_CREATE_TABLE");
	}

	public void setIsDiskStore(boolean isDiskStore){
		activityBean.setProperty("IS_DISK_STORE", isDiskStore);
	}
	
	public boolean getIsDiskStore(){
		return (Boolean) activityBean.getProperty("IS_DISK_STORE");
	}

	/**
	 * Returns the inherited default columns unchanged.
	 */
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		return super.getDefaultOutputColumns();
	}
}
