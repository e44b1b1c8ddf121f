/*
 * Keeps the options of an InfoBright fast-load step as activity bean properties. They cover the
 * target dataset and columns, table clear and create flags, batch sizing, a data file directory,
 * charset, local and disk-store modes, and a policy for unique-key conflicts. A new step gets type
 * InfoBrightFastLoader and its transformation's flow id, while wrapping an existing bean leaves
 * the bean's properties as they are. Boolean getters unbox, so each one throws unless its key
 * holds a Boolean.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.Transformation;

public class InfoBrightFastLoaderNode extends DataFlowNode {

	public InfoBrightFastLoaderNode(Transformation transformation){
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("InfoBrightFastLoader");
		activityBean.setName("InfoBright快速装载");
	}
	
	public InfoBrightFastLoaderNode(ActivityBean activityBean,Transformation transformation){
		super(activityBean, transformation);
	}
	
	public void setDataSetId(long dataSetId){
		activityBean.setProperty("DATASET_ID", dataSetId);
	}
	
	/**
	 * The value is cast to Long and then unboxed to long: null throws NullPointerException, and an
	 * Integer throws ClassCastException.
	 */
	public long getDataSetId(){
		return (Long) activityBean.getProperty("DATASET_ID");
	}
	
	public void setColumns(String[] columns){
		activityBean.setProperty("COLUMNS", columns);
	}
	
	public String[] getColumns(){
		return (String[]) activityBean.getProperty("COLUMNS");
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
	
	/**
	 * CUSTOM_BATCH_ROW_COUNT is the flag and BATCH_ROW_COUNT the size string. They are stored
	 * independently, and neither setter touches the other.
	 */
	public void setCustomBatchRowCount(boolean customBatchRowCount){
		activityBean.setProperty("CUSTOM_BATCH_ROW_COUNT", customBatchRowCount);
	}
	
	public boolean getCustomBatchRowCount(){
		return (Boolean) activityBean.getProperty("CUSTOM_BATCH_ROW_COUNT");
	}
	
	public void setBatchRowCount(String batchRowCount){
		activityBean.setProperty("BATCH_ROW_COUNT", batchRowCount);
	}
	
	public String getBatchRowCount(){
		return (String) activityBean.getProperty("BATCH_ROW_COUNT");
	}
	
	public void setDataFileDir(String dataFileDir){
		activityBean.setProperty("DATA_FILE_DIR", dataFileDir);
	}
	
	public String getDataFileDir(){
		return (String) activityBean.getProperty("DATA_FILE_DIR");
	}
	
	public void setCharset(String charset){
		activityBean.setProperty("CHARSET", charset);
	}
	
	public String getCharset(){
		return (String) activityBean.getProperty("CHARSET");
	}
	
	public void setLocalMode(boolean localMode){
		activityBean.setProperty("LOCAL_MODE", localMode);
	}
	
	public boolean getLocalMode(){
		return (Boolean) activityBean.getProperty("LOCAL_MODE");
	}
	
	public void setIsDiskStore(boolean isDiskStore){
		activityBean.setProperty("IS_DISK_STORE", isDiskStore);
	}
	
	public boolean getIsDiskStore(){
		return (Boolean) activityBean.getProperty("IS_DISK_STORE");
	}
	
	/**
	 * The policy is stored as given, with no set of accepted values enforced here.
	 */
	public void setOnUniquePolicy(String onUniquePolicy){
		activityBean.setProperty("ON_UNIQUE_POLICY", onUniquePolicy);
	}
	
	public String getOnUniquePolicy(){
		return (String) activityBean.getProperty("ON_UNIQUE_POLICY");
	}
	
	 /**
	  * Delegates to the inherited column list, without the dataset lookup done by the HBase source
	  * and destination nodes.
	  */
	 @Override
	    public ColumnBean[] getDefaultOutputColumns() {
	   	 return super.getDefaultOutputColumns();
	 }
}
