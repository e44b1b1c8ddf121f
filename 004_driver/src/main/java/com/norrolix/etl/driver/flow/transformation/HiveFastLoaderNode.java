/*
 * Collects the options of a Hive fast-load step on its activity bean: target dataset and Hadoop
 * data source ids, a temporary load path, charset and character replacement, columns and partition
 * keys, commit and flush settings, and per-format options for text, RC and sequence files. A new
 * step is registered under the type string hiveDestination. Each option has its own key, so
 * options for one storage format never overwrite another's, and nothing here checks them against
 * HIVE_STORE_TYPE. Boolean and id getters unbox, so they fail unless the key holds a value of the
 * matching type.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.Transformation;

public class HiveFastLoaderNode extends DataFlowNode {

	public HiveFastLoaderNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("hiveDestination");
		activityBean.setName("hive快速装载");
	}

	public HiveFastLoaderNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setDataSetId(long dataSetId) {
		activityBean.setProperty("DATASET_ID", dataSetId);
	}

	public long getDataSetId() {
		return (Long) activityBean.getProperty("DATASET_ID");
	}

	public void setHadoopDataSourceId(long hadoopDataSourceId) {
		activityBean.setProperty("HADOOP_DATASOURCE_ID", hadoopDataSourceId);
	}

	public long getHadoopDataSourceId() {
		// Unboxes a Long, so the id must have been stored as a Long, for example through
		// setHadoopDataSourceId.
		return (Long) activityBean.getProperty("HADOOP_DATASOURCE_ID");
	}

	public void setTemporaryLoadPath(String temporaryLoadPath) {
		activityBean.setProperty("TEMPORARY_LOAD_PATH", temporaryLoadPath);
	}

	public String getTemporaryLoadPath() {
		return (String) activityBean.getProperty("TEMPORARY_LOAD_PATH");
	}
	public void setCharset(String charset){
		activityBean.setProperty("CHARSET", charset);
	}
	public String getCharset(){
		return (String) activityBean.getProperty("CHARSET");
	}
	
	/**
	 * REPLACE_DATA is a flag kept apart from the old and new character strings below. None of the
	 * three checks the others.
	 */
	public void setReplaceData(boolean replaceData){
		activityBean.setProperty("REPLACE_DATA", replaceData);
	}
	
	public boolean getReplaceData(){
		return (Boolean) activityBean.getProperty("REPLACE_DATA");
	}
	
	public void setReplaceOldChars(String replaceOldChars){
		activityBean.setProperty("REPLACE_OLD_CHARS", replaceOldChars);
	}
	
	public String getReplaceOldChars(){
		return (String) activityBean.getProperty("REPLACE_OLD_CHARS");
	}
	
	public void setReplaceNewChars(String replaceNewChars){
		activityBean.setProperty("REPLACE_NEW_CHARS", replaceNewChars);
	}
	
	public String getReplaceNewChars(){
		return (String) activityBean.getProperty("REPLACE_NEW_CHARS");
	}
	
	public void setColumns(String[] columns) {
		activityBean.setProperty("COLUMNS", columns);
	}

	public String[] getColumns() {
		return (String[]) activityBean.getProperty("COLUMNS");
	}
	
	/**
	 * Partition keys are a separate array from COLUMNS, and nothing here checks that the two are
	 * disjoint or ordered.
	 */
	public void setPartitionKey(String[] partitionKey) {
		activityBean.setProperty("PARTITION_KEY", partitionKey);
	}

	public String[] getPartitionKey() {
		return (String[]) activityBean.getProperty("PARTITION_KEY");
	}
	
	/**
	 * OVERRIDE_DATA is its own key, distinct from REPLACE_DATA, so setting one leaves the other
	 * unchanged.
	 */
	public void setOverrideData(boolean overrideData){
		activityBean.setProperty("OVERRIDE_DATA", overrideData);
	}
	
	public boolean getOverrideData(){
		return (Boolean) activityBean.getProperty("OVERRIDE_DATA");
	}
	
	public void setBatchCommitSupport(boolean batchCommitSupport){
		activityBean.setProperty("BATCH_COMMIT_SUPPORT", batchCommitSupport);
	}
	
	public boolean getBatchCommitSupport(){
		return (Boolean) activityBean.getProperty("BATCH_COMMIT_SUPPORT");
	}
	
	/**
	 * The commit size and flush interval are kept as unparsed strings, next to the
	 * BATCH_COMMIT_SUPPORT flag.
	 */
	public void setBatchCommitSize(String batchCommitSize){
		activityBean.setProperty("BATCH_COMMIT_SIZE", batchCommitSize);
	}
	
	public String getBatchCommitSize(){
		return (String) activityBean.getProperty("BATCH_COMMIT_SIZE");
	}
	
	public void setFlushInterval(String flushInterval){
		// The setter and getter share the exact key FLUSH_INTERAL, so any other reader of this
		// property must use that same spelling.
		activityBean.setProperty("FLUSH_INTERAL", flushInterval);
	}
	
	public String getFlushInterval(){
		return (String) activityBean.getProperty("FLUSH_INTERAL");
	}
	
	/**
	 * The store type is a free string. All the format-specific options below are stored whatever
	 * its value.
	 */
	public void setHiveStoreType(String hiveStoreType){
		activityBean.setProperty("HIVE_STORE_TYPE", hiveStoreType);		
	}
	
	public String getHiveStoreType() {
		return (String) activityBean.getProperty("HIVE_STORE_TYPE");
	}
	
	public void setTextEscapeChar(String textEscapeChar){
		activityBean.setProperty("TEXT_ESCAPE_CHAR", textEscapeChar);
	}
	
	public String getTextEscapeChar(){
		return (String) activityBean.getProperty("TEXT_ESCAPE_CHAR");
	}
	
	/**
	 * The text-file escape, separator and compression options mirror the sequence-file ones but
	 * use keys of their own.
	 */
	public void setTextColumnSeparator(String textColumnSeparator) {
		activityBean.setProperty("TEXT_COLUMN_SEPARATOR", textColumnSeparator);
	}

	public String getTextColumnSeparator() {
		return (String) activityBean.getProperty("TEXT_COLUMN_SEPARATOR");
	}
	
	public void setTextFileCompressType(String textFileCompressType) {
		activityBean.setProperty("TEXTFILE_COMPRESS_TYPE", textFileCompressType);
	}

	public String getTextFileCompressType() {
		return (String) activityBean.getProperty("TEXTFILE_COMPRESS_TYPE");
	}
	
	public void setRcfileCompressType(String rcfileCompressType) {
		activityBean.setProperty("RCFILE_COMPRESS_TYPE", rcfileCompressType);
	}

	public String getRcfileCompressType() {
		return (String) activityBean.getProperty("RCFILE_COMPRESS_TYPE");
	}
	
	public void setSequenceEscapeChar(String sequenceEscapeChar) {
		activityBean.setProperty("SEQUENCE_ESCAPE_CHAR", sequenceEscapeChar);
	}

	public String getSequenceEscapeChar() {
		return (String) activityBean.getProperty("SEQUENCE_ESCAPE_CHAR");
	}
	
	public void setSequenceColumnSeparator(String sequenceColumnSeparator) {
		activityBean.setProperty("SEQUENCE_COLUMN_SEPARATOR", sequenceColumnSeparator);
	}

	public String getSequenceColumnSeparator() {
		return (String) activityBean.getProperty("SEQUENCE_COLUMN_SEPARATOR");
	}
	
	/**
	 * SEQUENCEFILE_COMPRESS_TYPE and SEQUENCE_COMPRESS_TYPE, which is set below, are two separate
	 * keys, and each keeps its own value.
	 */
	public void setSequenceFileCompressType(String sequenceFileCompressType) {
		activityBean.setProperty("SEQUENCEFILE_COMPRESS_TYPE", sequenceFileCompressType);
	}

	public String getSequenceFileCompressType() {
		return (String) activityBean.getProperty("SEQUENCEFILE_COMPRESS_TYPE");
	}
	
	public void setSequenceCompressType(String sequenceCompressType) {
		activityBean.setProperty("SEQUENCE_COMPRESS_TYPE", sequenceCompressType);
	}

	public String getSequenceCompressType() {
		return (String) activityBean.getProperty("SEQUENCE_COMPRESS_TYPE");
	}
	 /**
	  * Returns the inherited default columns unchanged.
	  */
	 @Override
	    public ColumnBean[] getDefaultOutputColumns() {
	   	 return super.getDefaultOutputColumns();
	 }
}
