/*
 * Describes a delimited-text-file destination step in a data flow, holding each setting as a named
 * property of its activity bean. Numeric settings are kept as decimal strings and parsed on read.
 * The compression choice is translated between an int code used by callers and a CompressType name
 * stored in the bean. New nodes start with compression set to NONE, and the default output columns
 * are the schema of the first valid input's upstream node.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.CompressType;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.List;

/**
 * 分隔符文本文件目的节点定义.
 * 
 * 
 */
public class TxtDestinationNode extends DataFlowNode {

	public TxtDestinationNode(Transformation transformation) {
		super(transformation);
		activityBean = new ActivityBean("文本文件", "txtSeparatorDestination");
		activityBean.setFlowId(transformation.getFlowBean().getId());
		// The NONE default is written only in this constructor, so a node built from an existing
		// bean keeps whatever compression that bean already holds.
		activityBean.setProperty("COMPRESS_TYPE", CompressType.NONE.name());
	}

	public TxtDestinationNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}
	
	public void setFilePath(String filePath){
		activityBean.setProperty("FILE_PATH",filePath);
	}
	
	public String getFilePath(){
		return (String) activityBean.getProperty("FILE_PATH");
	}

	public void setCharset(String charset) {
		activityBean.setProperty("CHARSET", charset);
	}

	public String getCharset() {
		return (String) activityBean.getProperty("CHARSET");
	}

	public void setRowSeparator(String rowSeparator) {
		activityBean.setProperty("ROW_SEPARATOR", rowSeparator);
	}

	public String getRowSeparator() {
		return (String) activityBean.getProperty("ROW_SEPARATOR");
	}

	public void setColumnSeparator(String columnSeparator) {
		activityBean.setProperty("COLUMN_SEPARATOR", columnSeparator);
	}

	public String getColumnSeparator() {
		return (String) activityBean.getProperty("COLUMN_SEPARATOR");
	}

	public void setTextQuote(String textQuote) {
		activityBean.setProperty("TEXT_QUOTE", textQuote);
	}

	public String getTextQuote() {
		return (String) activityBean.getProperty("TEXT_QUOTE");
	}

	/**
	 * 是否以追加方式写出.
	 * 
	 * @param append
	 */
	public void setAppend(boolean append) {
		activityBean.setProperty("USE_APPEND_MODE", append);
	}

	public boolean isAppend() {
		// The cast requires the stored value to be a Boolean, as setAppend writes it.
		return (Boolean) activityBean.getProperty("USE_APPEND_MODE");
	}

	public void setHasColumnHeader(boolean hasColumnHeader) {
		activityBean.setProperty("HAS_COLUMN_HEADER", hasColumnHeader);
	}

	public boolean isHasColumnHeader() {
		return (Boolean) activityBean.getProperty("HAS_COLUMN_HEADER");
	}

	public void setSplitType(String splitType) {
		activityBean.setProperty("SPLIT_TYPE", splitType);
	}

	public String getSplitType() {
		return (String) activityBean.getProperty("SPLIT_TYPE");
	}

	public void setSplitCount(long splitRowCount) {
		// The count, like MAX_FILE_COUNT below, is stored as a string such as "10000" and parsed
		// back with Long.parseLong, so a non-numeric stored value makes the getter throw
		// NumberFormatException.
		activityBean.setProperty("SPLIT_COUNT", String.valueOf(splitRowCount));
	}

	public long getSplitCount() {
		return Long.parseLong((String) activityBean.getProperty("SPLIT_COUNT"));
	}
	
	public void setSplitColumn(String splitColumn) {
		activityBean.setProperty("SPLIT_COLUMN", splitColumn);
	}

	public String getSplitColumn() {
		return (String) activityBean.getProperty("SPLIT_COLUMN");
	}

	public void setMaxFileCount(long maxFileCount) {
		activityBean.setProperty("MAX_FILE_COUNT", String.valueOf(maxFileCount));
	}

	public long getMaxFileCount() {
		return Long.parseLong((String) activityBean.getProperty("MAX_FILE_COUNT"));
	}

	public void setSelectedColumns(String[] columnNames) {
		activityBean.setProperty("COLUMNS", columnNames);
	}

	public String[] getSelectedColumns() {
		return (String[]) activityBean.getProperty("COLUMNS");
	}

	public void setCompressType(int compressType) {
		// Codes map 0 to NONE, 1 to ZIP, 2 to GZ and 3 to SNAPPY; any other code, such as -1 or 7,
		// falls back to NONE instead of failing.
		if (compressType == 0) {
			activityBean.setProperty("COMPRESS_TYPE", CompressType.NONE.name());
		} else if (compressType == 1) {
			activityBean.setProperty("COMPRESS_TYPE", CompressType.ZIP.name());
		} else if (compressType == 2) {
			activityBean.setProperty("COMPRESS_TYPE", CompressType.GZ.name());
		} else if (compressType == 3) {
			activityBean.setProperty("COMPRESS_TYPE", CompressType.SNAPPY.name());
		} else {
			activityBean.setProperty("COMPRESS_TYPE", CompressType.NONE.name());
		}
	}

	/**
	 * @return 0: 无压缩,1: Zip压缩, 2:Gz压缩，3：Snappy压缩
	 */
	public int getCompressType() {
		// The fallback passed to getProperty is "NONE"; names compare case-insensitively, so a
		// stored "zip" gives 1, and an unrecognised name gives 0, keeping the result within 0 to
		// 3.
		String compressName=(String)activityBean.getProperty("COMPRESS_TYPE", "NONE");
		if(compressName.equalsIgnoreCase("NONE")){
			return 0;
		}else if(compressName.equalsIgnoreCase(CompressType.ZIP.name())){
			return 1;
		}else if(compressName.equalsIgnoreCase(CompressType.GZ.name())){
			return 2;
		}else if(compressName.equalsIgnoreCase(CompressType.SNAPPY.name())){
			return 3;
		}else{
			return 0;
		}
	}

	/**
	 * 获取默认输出列信息.
	 * 
	 * @return
	 */
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		// Only the first valid input counts; with no inputs the node reports an empty column array
		// instead of null.
		List<Router> list = getValidInputs();
		if (list == null || list.isEmpty()) {
			return new ColumnBean[0];
		}
		Router router = list.get(0);
		DataFlowNode dfn = (DataFlowNode) router.getSourceNode();
		return dfn.getOutputColumns(router);
	}
}
