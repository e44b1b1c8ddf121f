/*
 * Configures a CSV file output activity by storing each option as a property on the inherited
 * activityBean under a fixed key. Only the file path and charset getters pass a default to
 * getProperty. The other getters read their key with the single-argument form. The header and
 * append getters cast the stored value to Boolean and return it as a primitive.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.Transformation;

public class CSVDestinationNode extends DataFlowNode {
	public CSVDestinationNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("csvDestination");
		activityBean.setName("CSV文件装载");
	}
	public CSVDestinationNode(ActivityBean activityBean,Transformation transformation) {
		super(activityBean,transformation);
	}

	/**
	 * 设置文件路径
	 * CSV文件路径
	 * 例如：/usr/local/csvFile.csv	 
	 * @param filePath
	 */
	public void setFilePath(String filePath) {
		activityBean.setProperty("FILE_PATH",filePath);
	}
	public String getFilePath() {
		// Returns null when no path has been set.
		return (String) activityBean.getProperty("FILE_PATH",null);
	}
	/**
	 * 设置编码格式，默认"GBK"
	 * @param charset
	 */
	public void setCharset(String charset) {
		activityBean.setProperty("CHARSET",charset);
	}
	public String getCharset() {
		return (String) activityBean.getProperty("CHARSET","GBK");
	}
	/**
	 * 设置压缩类型
	 * @param compressType
	 */
	public void setCompressType(String compressType) {
		activityBean.setProperty("COMPRESS_TYPE",compressType);
	}
	public String getCompressType() {
		return (String) activityBean.getProperty("COMPRESS_TYPE");
	}
	/**
	 * 写出列名
	 * true-是
	 * false-否
	 * @param writeColumnHeader
	 */
	public void setWriteColumnHeader(Boolean writeColumnHeader) {
		activityBean.setProperty("WRITE_COLUMN_HEADER",writeColumnHeader);
	}
	public boolean getWriteColumnHeader() {
		// Reads back the Boolean stored by setWriteColumnHeader and unboxes it to a primitive.
		return (Boolean) activityBean.getProperty("WRITE_COLUMN_HEADER");
	}
	/**
	 * 写入的列
	 * @param columns
	 */
	public void setColumns(String[] columns) {
		// Column names are kept as given. Unlike the CDC destination node, this class has no
		// ColumnBean overload that extracts names.
		activityBean.setProperty("COLUMNS",columns);
	}
	public String[] getColumns() {
		return (String[]) activityBean.getProperty("COLUMNS");
	}
	/**
	 * 文件IO缓冲区设置
	 * @param writeBuffer
	 */
	public void setWriteBuffer(String writeBuffer) {
		// The buffer setting is stored as the string passed in, and nothing here parses it.
		activityBean.setProperty("WRITE_BUFFER",writeBuffer);
	}
	public String getWriteBuffer() {
		return (String)activityBean.getProperty("WRITE_BUFFER");
	}
	/**
	 * 追加模式<br>
            true：在CSV文件的末尾继续写入数据
                <br>
            false：重写整个CSV文件
	 * @param appendMode
	 */
	public void setAppendMode(boolean appendMode) {
		// appendMode is autoboxed to Boolean when stored, and getAppendMode casts it back.
		activityBean.setProperty("APPEND_MODE",appendMode);
	}
	public boolean getAppendMode() {
		return (Boolean) activityBean.getProperty("APPEND_MODE");
	}
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		// Delegates to DataFlowNode's default output columns unchanged.
		return super.getDefaultOutputColumns();
	}
}
