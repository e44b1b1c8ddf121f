/*
 * Configures a table or view extraction step: source data set and selected columns, optional
 * multiple-table read with its own catalog, schema and data set name, partitioning by type,
 * column, bounds and count, and sort columns, all as properties on the activity bean. The setters
 * keep multiple-table read and RANGE partitioning from both being on: each checks the other's
 * current value, so whichever is set second is rejected. Default output columns come straight from
 * the data set's metadata, looked up through the flow's connection.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.SortColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.driver.ETLDriverException;
import com.norrolix.etl.driver.Transformation;

/**
 * 表抽取节点
 */
public class TableSourceNode extends DataFlowNode{

	public TableSourceNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("tableSource");
		activityBean.setName("表/视图");
	}
	
	public TableSourceNode(ActivityBean activityBean,Transformation transformation){
		super(activityBean,transformation);
	}
	
	public void setDataSetId(long dataSetId){
		activityBean.setProperty("DATASET_ID",dataSetId);
	}
	
	public long getDataSetId(){
		return (Long)activityBean.getProperty("DATASET_ID",-1L);
	}
	
	public void setSelectedColumns(String[] selectedColumns){
		activityBean.setProperty("COLUMNS",selectedColumns);
	}
	
	public void setSelectedColumns(ColumnBean[] selectedColumns){
		String[] columnNames = new String[selectedColumns.length];
		for(int i= 0;i<selectedColumns.length;i++){
			columnNames[i] = selectedColumns[i].getColumnName();
		}
		activityBean.setProperty("COLUMNS", columnNames);
	}
	
	public String[] getSelectedColumns(){
		return (String[]) activityBean.getProperty("COLUMNS",new String[0]);
	}
	
	public void setMultipleTableRead(boolean enableMultipleTableRead){
		// Only enabling is checked; turning the option off is always accepted.
		if(enableMultipleTableRead && getPartionType().equals("RANGE")){
			throw new ETLDriverException("multiple table read can't set when custom partion have been set");
		}
		activityBean.setProperty("ENABLE_MULTIPLE_TABLE_READ",enableMultipleTableRead);
	}
	
	public boolean isMultipleTableRead(){
		return activityBean.getBooleanValue("ENABLE_MULTIPLE_TABLE_READ");
	}
	
	public void setMTRCatalog(String catalog){
		// A blank catalog is ignored and the earlier value stays; the getter gives an empty string
		// when none was ever set.
		if(!StringUtil.isBlank(catalog)){
			activityBean.setProperty("CATALOG",catalog);
		}
	}
	
	public String getMTRCatalog(){
		return (String) activityBean.getProperty("CATALOG","");
	}
	
	public void setMTRSchema(String schema){
		activityBean.setProperty("SCHEMA",schema);
	}
	
	public String getMTRSchema(){
		return (String) activityBean.getProperty("SCHEMA");
	}
	
	public void setMTRDataSetName(String dataSetName){
		activityBean.setProperty("DATASET_NAME",dataSetName);
	}
	
	public String getMTRDataSetName(){
		return (String) activityBean.getProperty("DATASET_NAME");
	}
	
	public void setPartionType(String type){
		// The conflict check runs before the value check, so RANGE with multiple-table read on
		// fails with the partition message; any value other than NONE, TABLE or RANGE is rejected
		// next.
		if(type.equals("RANGE") && this.isMultipleTableRead()){
			throw new ETLDriverException("partition can't set when multiple table read have been set");
		}
		if(!type.equals("NONE") && !type.equals("TABLE") && !type.equals("RANGE")){
			throw new ETLDriverException("partition type error. valid type: NONE, TABLE, RANGE");
 		}
		activityBean.setProperty("PARTITION_TYPE",type);
	}
	
	public String getPartionType(){
		// NONE when no partition type has been stored.
		return (String) activityBean.getProperty("PARTITION_TYPE", "NONE");
	}
	
	public void setPartitionColumn(String columnName){
		if(StringUtil.isBlank(columnName)){
			throw new ETLDriverException("partition column name can't empty.");
		}
		activityBean.setProperty("PARTITION_COLUMN",columnName);
	}
	
	public String getPartitionColumn(){
		return (String) activityBean.getProperty("PARTITION_COLUMN");
	}
	
	public void setPartitionMax(String max){
		activityBean.setProperty("PARTITION_MAX",max);
	}
	
	public String getPartitionMax(){
		return (String) activityBean.getProperty("PARTITION_MAX");
	}
	
	public void setPartitionMin(String min){
		activityBean.setProperty("PARTITION_MIN",min);
	}
	
	public String getPartitionMin(){
		return (String) activityBean.getProperty("PARTITION_MIN");
	}
	
	public void setPartitionCount(Integer count){
		// Zero and negative counts are rejected; 1 is the smallest accepted.
		if(count <= 0){
			throw new ETLDriverException("partition count must be greater than 0");
		}
		activityBean.setProperty("PARTITION_NUM",count);
	}
	
	public Integer getPartitionCount(){
		return activityBean.getIntValue("PARTITION_NUM");
	}
	
	public void setSortColumns(SortColumnBean[] sortColumns){
		activityBean.setProperty("SORT_COLUMNS",sortColumns);
	}
	
	public SortColumnBean[] getSortColumns(){
		return (SortColumnBean[]) activityBean.getProperty("SORT_COLUMNS");
	}
	
	/**
	 * Unlike the table load node, this returns null rather than an empty array, both when no
	 * DATASET_ID is stored and when the connection finds no data set for it.
	 */
	public ColumnBean[] getDefaultOutputColumns(){
		Long dataSetId = activityBean.getLongValue("DATASET_ID");
		if(dataSetId==null){
			return null;
		}else{
			DataSetBean dataSetBean = flow.getConnection().findDataSetBean(dataSetId);
			if(dataSetBean==null){
				return null;
			}else{
				return dataSetBean.getColumns();
			}
		}
	}
	
}
