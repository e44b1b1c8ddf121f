/*
 * Configures a delimited text file load step: target file source and path, charset, row and column
 * separators, text quote, append mode, compression, header line, column list and write buffer,
 * each stored as a property on the activity bean. Getters that pass a default fall back to it when
 * the property is unset; the others return null, and the two boolean getters unbox the stored
 * value directly.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.Transformation;

/**
 * 文本文件装载节点
 */
public class TxtSeparatorDestinationNode extends DataFlowNode{

	public TxtSeparatorDestinationNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("txtSeparatorDestination");
		activityBean.setName("文本文件装载");
	}
	
	public TxtSeparatorDestinationNode(ActivityBean activityBean,Transformation transformation){
		super(activityBean,transformation);
	}
	
	public void setFileSourceId(long fileSourceId){
		activityBean.setProperty("FILE_SOURCE_ID",fileSourceId);
	}
	
	public long getFileSourceId(){
		// Falls back to a fixed default id when no file source was set.
		return (Long) activityBean.getProperty("FILE_SOURCE_ID", 2009L);
	}
	
	public void setFilePath(String filePath){
		activityBean.setProperty("FILE_PATH",filePath);
	}
	
	public String getFilePath(){
		return (String) activityBean.getProperty("FILE_PATH", null);
	}
	
	public void setCharset(String charset){
		activityBean.setProperty("CHARSET",charset);
	}
	
	public String getCharset(){
		// GBK is used when no charset was set.
		return (String) activityBean.getProperty("CHARSET","GBK");
	}
	
	public void setRowSeparator(String rowSeparator){
		activityBean.setProperty("ROW_SEPARATOR", rowSeparator);
	}
	
	public String getRowSeparator(){
		return (String) activityBean.getProperty("ROW_SEPARATOR");
	}
	
	public void setColumnSeparator(String columnSeparator){
		activityBean.setProperty("COLUMN_SEPARATOR", columnSeparator);
	}
	
	public String getColumnSeparator(){
		return (String) activityBean.getProperty("COLUMN_SEPARATOR");
	}
	
	public void setTextQuote(String textQuote){
		activityBean.setProperty("TEXT_QUOTE", textQuote);
	}
	
	public String getTextQuote(){
		return (String) activityBean.getProperty("TEXT_QUOTE");
	}
	
	public void setAppendMode(boolean appendMode){
		activityBean.setProperty("APPEND_MODE", appendMode);
	}
	
	/**
	 * No default is given and the value is unboxed, so reading it before setAppendMode throws a
	 * NullPointerException; getWriteColumnHeader has the same precondition.
	 */
	public boolean getAppendMode(){
		return (Boolean) activityBean.getProperty("APPEND_MODE");
	}
		
	public void setCompressType(String compressType){
		activityBean.setProperty("COMPRESS_TYPE", compressType);
	}
	
	public String getCompressType(){
		return (String) activityBean.getProperty("COMPRESS_TYPE");
	}
	
	public void setWriteColumnHeader(Boolean writeColumnHeader){
		activityBean.setProperty("WRITE_COLUMN_HEADER", writeColumnHeader);
	}
	
	public boolean getWriteColumnHeader(){
		return (Boolean) activityBean.getProperty("WRITE_COLUMN_HEADER");
	}
	
	public void setColumns(String[] columns){
		activityBean.setProperty("COLUMNS",columns);
	}
	
	public String[] getColumns(){
		return (String[]) activityBean.getProperty("COLUMNS");
	}
	
	public void setWriterBuffer(String writerBuffer){
		activityBean.setProperty("WRITE_BUFFER", writerBuffer);
	}
	
	public String getWriterBuffer(){
		return (String) activityBean.getProperty("WRITE_BUFFER");
	}
	
	/**
	 * Adds nothing to the superclass result; it is passed through unchanged.
	 */
	public ColumnBean[] getDefaultOutputColumns(){
		return super.getDefaultOutputColumns();
	}
	
}
