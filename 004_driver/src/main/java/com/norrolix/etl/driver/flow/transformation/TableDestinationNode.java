/*
 * Configures a table load step: target data set, selected and update columns, batch size,
 * insert/update and identity-insert flags, table auto-create and auto-clear, rollback and resume
 * options, dynamic data set naming, and lookup indexes, each kept as a property on the activity
 * bean. Lookup indexes are one IndexBean array that the add and remove methods rebuild and write
 * back through setLookupColumns. addDefaultLookupColumns and createUniqueIndexBean read data set
 * metadata through the flow's connection, so they depend on the data set id set beforehand. Output
 * columns come from the first valid input.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.IndexBean;
import com.norrolix.etl.api.model.IndexColumnBean;
import com.norrolix.etl.api.model.PrimaryKeyBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.api.util.IdGenerator;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 表装载节点
 */
public class TableDestinationNode extends DataFlowNode{

	/**
	 * Unlike the other constructor, this one takes the flow id from the transformation's flow bean
	 * and sets type and display name.
	 */
	public TableDestinationNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getFlowBean().getId());
		activityBean.setType("tableDestination");
		activityBean.setName("表");
	}
	
	public TableDestinationNode(ActivityBean activityBean,Transformation transformation){
		super(activityBean,transformation);
	}
	
	public void setDataSetId(long dataSetId){
		activityBean.setProperty("DATASET_ID",dataSetId);
	}
	
	public long getDataSetId(){
		// -1 stands for no data set chosen; createUniqueIndexBean checks for it.
		return (Long)activityBean.getProperty("DATASET_ID",-1L);
	}
	
	public void setSelectedColumns(String[] selectedColumns){
		activityBean.setProperty("COLUMNS",selectedColumns);
	}
	
	/**
	 * Keeps only the column names, so both overloads leave the same string array under COLUMNS.
	 */
	public void setSelectedColumns(ColumnBean[] selectedColumns){
		String[] columnNames = new String[selectedColumns.length];
		for(int i=0;i<selectedColumns.length;i++){
			columnNames[i] = selectedColumns[i].getColumnName();
		}
		activityBean.setProperty("COLUMNS",columnNames);
	}
	
	public String[] getSelectedColumns(){
		return (String[])activityBean.getProperty("COLUMNS",new String[0]);
	}
	
	public void setUpdateColumns(String[] updateColumns){
		activityBean.setProperty("UPDATE_COLUMNS",updateColumns);
	}
	
	public void setUpdateColumns(ColumnBean[] updateColumns){
		String[] columnNames = new String[updateColumns.length];
		for(int i=0;i<updateColumns.length;i++){
			columnNames[i] = updateColumns[i].getColumnName();
		}
		activityBean.setProperty("UPDATE_COLUMNS",columnNames);
	}
	
	public String[] getUpdateColumns(){
		return (String[])activityBean.getProperty("UPDATE_COLUMNS",new String[0]);
	}
	
	public ColumnBean[] getDefaultOutputColumns(){
		List<Router> validInputs = getValidInputs();
		// When nothing feeds the node the result is empty; otherwise it is the columns the first
		// valid input's source emits on that router.
		if(validInputs.isEmpty()){
			return new ColumnBean[0];
		}
		Router router = validInputs.get(0);
		DataFlowNode sourceNode = (DataFlowNode) router.getSourceNode();
		return sourceNode.getOutputColumns(router);
	}
	
	public void setCustomBatchCount(boolean customBatchCount){
		activityBean.setProperty("CUSTOM_BATCH_ROW_COUNT",customBatchCount);
	}
	
	public boolean isCustomBatchCount(){
		return (Boolean) activityBean.getProperty("CUSTOM_BATCH_ROW_COUNT",false);
	}
	
	public void setBatchCount(int batchCount){
		activityBean.setProperty("BATCH_ROW_COUNT",batchCount);
	}
	
	/**
	 * -1 when no batch count has been stored; the custom flag is a separate property.
	 */
	public int getBatchCount(){
		return (Integer) activityBean.getProperty("BATCH_ROW_COUNT",-1);
	}
	
	public void setIdentityInsert(boolean identityInsert){
		activityBean.setProperty("IDENTITY_INSERT",identityInsert);
	}
	
	public boolean isIdentityInsert(){
		return (Boolean) activityBean.getProperty("IDENTITY_INSERT",false);
	}
	
	public void setInsertUpdate(boolean insertUpdate){
		activityBean.setProperty("WRITE_UPDATE",insertUpdate);
	}
	
	public boolean isInsertUpdate(){
		return (Boolean) activityBean.getProperty("WRITE_UPDATE",false);
	}
	
	/**
	 * A primary key, when present, is the only index added; otherwise every unique index of the
	 * data set is added in order. Each call appends again, so calling it twice lists the same
	 * indexes twice, and the name is set on the beans the connection returned.
	 */
	public void addDefaultLookupColumns(){
		long dataSetId = getDataSetId();
		DataSetBean dataSetBean = flow.getConnection().findDataSetBean(dataSetId);
		if(dataSetBean.getPrimaryKey()!=null){
			PrimaryKeyBean primaryKey = dataSetBean.getPrimaryKey();
			primaryKey.setIndexName("唯一索引");
			addLookupColumns(primaryKey);
		}else{
			IndexBean[] indexes = dataSetBean.getIndexes();
			for(IndexBean index:indexes){
				if(index.isUnique()){
					index.setIndexName("唯一索引");
					addLookupColumns(index);
				}
			}
		}
	}
	
	/**
	 * Builds the index from the data set's columns, then the IndexBean overload replaces its
	 * generated name with the fixed one.
	 */
	public void addLookupColumns(String[] columnNames){
		IndexBean uniqueIndex = createUniqueIndexBean(columnNames);
		addLookupColumns(uniqueIndex);
	}
	
	/**
	 * Always renames the index and appends it without checking for duplicates: [I1] plus I2
	 * becomes [I1, I2].
	 */
	public void addLookupColumns(IndexBean uniqueIndex){
		uniqueIndex.setIndexName("唯一索引");
		IndexBean[] lookupColumns = getLookupColumns();
		if(lookupColumns==null||lookupColumns.length==0){
			this.setLookupColumns(new IndexBean[]{uniqueIndex});
		}else{
			IndexBean[] newLookupColumns = new IndexBean[lookupColumns.length+1];
			System.arraycopy(lookupColumns,0,newLookupColumns,0,lookupColumns.length);
			newLookupColumns[newLookupColumns.length-1]=uniqueIndex;
			this.setLookupColumns(newLookupColumns);
		}
	}
	
	/**
	 * Removes every lookup index whose column set equals the given names, ignoring order but
	 * matching case exactly; ["B","A"] removes an index on (A,B). The caller's array is sorted in
	 * place.
	 */
	public void removeLookupColumns(String[] columnNames){
		IndexBean[] lookupColumns = getLookupColumns();
		if(lookupColumns==null||lookupColumns.length==0){
			return;
		}else{
			List<IndexBean> list = new ArrayList<IndexBean>(Arrays.asList(lookupColumns));
			Iterator<IndexBean> it = list.iterator();
			while(it.hasNext()){
				IndexBean next = it.next();
				IndexColumnBean[] indexColumns = next.getIndexColumns();
				// Indexes with a different column count are skipped before any sorting.
				if(indexColumns.length!=columnNames.length){
					continue;
				}
				String[] indexColumnNames = new String[indexColumns.length];
				for(int i=0;i<indexColumns.length;i++){
					indexColumnNames[i] = indexColumns[i].getColumnName();
				}
				Arrays.sort(columnNames);
				Arrays.sort(indexColumnNames);
				if(Arrays.equals(columnNames, indexColumnNames)){
					it.remove();
				}
			}
			this.setLookupColumns(list.toArray(new IndexBean[list.size()]));
		}
	}
	
	/**
	 * Every entry that isEquals matches is removed, so duplicates all go.
	 */
	public void removeLookupColumns(IndexBean uniqueIndex){
		IndexBean[] lookupColumns = getLookupColumns();
		if(lookupColumns==null||lookupColumns.length==0){
			return ;
		}else{
			List<IndexBean> list = new ArrayList<IndexBean>(Arrays.asList(lookupColumns));
			Iterator<IndexBean> it = list.iterator();
			while(it.hasNext()){
				IndexBean index = it.next();
				if(isEquals(index,uniqueIndex)){
					it.remove();
				}
			}
			this.setLookupColumns(list.toArray(new IndexBean[list.size()]));
		}
	}
	
	/**
	 * Columns must match position by position with case ignored: (A,B) equals (a,b) but not (B,A).
	 */
	private boolean isEquals(IndexBean uniqueIndex1,IndexBean uniqueIndex2){
		IndexColumnBean[] indexColumns1 = uniqueIndex1.getIndexColumns();
		IndexColumnBean[] indexColumns2 = uniqueIndex2.getIndexColumns();
		if(indexColumns1.length!=indexColumns2.length){
			return false;
		}else{
			for(int i=0;i<indexColumns1.length;i++){
				if(!indexColumns1[i].getColumnName().equalsIgnoreCase(indexColumns2[i].getColumnName())){
					return false;
				}
			}
			return true;
		}
	}
	
	public void setLookupColumns(IndexBean[] indexBeans){
		activityBean.setProperty("LOOKUP_COLUMNS",indexBeans);
	}
	
	public IndexBean[] getLookupColumns(){
		return (IndexBean[]) activityBean.getProperty("LOOKUP_COLUMNS",new IndexBean[0]);
	}
	
	public boolean isAutoCreateTable(){
		return (Boolean) activityBean.getProperty("AUTO_CREATE_TABLE",false);
	}
	
	public void setAutoCreateTable(boolean autoCreateTable){
		activityBean.setProperty("AUTO_CREATE_TABLE" ,autoCreateTable);
	}
	
	public void setRollbackOnFailure(boolean rollback){
		activityBean.setProperty("ROLLBACK_ON_FAILURE",rollback);
	}
	
	public boolean isRollbackOnFailure(){
		return activityBean.getBooleanValue("ROLLBACK_ON_FAILURE");
	}
	
	public void setResumeBreakPoint(boolean resume){
		activityBean.setProperty("RESUME_BREAK_POINT",resume);
	}
	
	public boolean isResumeBreakPoint(){
		return activityBean.getBooleanValue("RESUME_BREAK_POINT");
	}
	
	public void setAutoClearTable(boolean autoClear){
		activityBean.setProperty("AUTO_CLEAR_TABLE",autoClear);
	}
	
	public boolean isAutoClearTable(){
		return activityBean.getBooleanValue("AUTO_CLEAR_TABLE");
	}
	
	/**
	 * Returns null when no data set is set. Names are matched case-insensitively against the data
	 * set's columns and stored in the data set's spelling, in the order of columnNames; names with
	 * no match are dropped. For ["id","x"] against a column "ID", the index has the single column
	 * "ID".
	 */
	public IndexBean createUniqueIndexBean(String[] columnNames){
		long dataSetId = getDataSetId();
		if(dataSetId==-1){
			return null;
		}else{
			DataSetBean dataSetBean = flow.getConnection().findDataSetBean(dataSetId);
			dataSetBean.getIndexes();
			List<IndexColumnBean> list = new ArrayList<IndexColumnBean>(0);
			ColumnBean[] columns = dataSetBean.getColumns();
			for(int i=0,len = columnNames.length;i<len;i++){
				for(int j=0;j<columns.length;j++){
					if(columns[j].getName().equalsIgnoreCase(columnNames[i])){
						IndexColumnBean indexColumn =new IndexColumnBean();
						indexColumn.setColumnName(columns[j].getName());
						list.add(indexColumn);
						break;
					}
				}
			}
			IndexBean indexBean = new IndexBean();
			indexBean.setIndexName(dataSetBean.getTableName()+"_INDEX_" + IdGenerator.generate());
			indexBean.setUnique(true);
			indexBean.setIndexColumns(list.toArray(new IndexColumnBean[list.size()]));
			return indexBean;
		}
	}
	
	public void setUseDynamicDataSet(boolean enable){
		activityBean.setProperty("ENABLE_DYNAMIC_DATASET", enable);
	}
	
	public boolean isUseDynamicDataSet(){
		return activityBean.getBooleanValue("ENABLE_DYNAMIC_DATASET");
	}
	
	public void setDDCatalog(String catalog){
		activityBean.setProperty("CATALOG", catalog);
	}
	
	public String getDDCatalog(){
		// The catalog defaults to an empty string, while schema and data set name return null when
		// unset.
		return (String) activityBean.getProperty("CATALOG", "");
	}
	
	public void setDDSchema(String schema){
		activityBean.setProperty("SCHEMA", schema);
	}
	
	public String getDDSchema(){
		return (String) activityBean.getProperty("SCHEMA");
	}
	
	public void setDDDataSet(String dataSetName){
		activityBean.setProperty("DATASET_NAME", dataSetName);
	}
	
	public String getDDDataSet(){
		return (String) activityBean.getProperty("DATASET_NAME");
	}
	
}
