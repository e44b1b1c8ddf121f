/*
 * Configures a dataset-file destination step in a data flow by storing its file path, encoding,
 * compression flag, append flag and selected columns as named properties on the backing activity
 * bean, and reading them back with casts. Its output columns mirror those of its first valid
 * input.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.List;

/**
 * 文件型目的组件
 * 
 */
public class DdsDestinationNode extends DataFlowNode {
	/**
	 * Creates a fresh activity bean of type "ddsDestination" and ties it to the transformation's
	 * flow id.
	 */
	public DdsDestinationNode(Transformation transformation) {
		super(transformation);
		activityBean = new ActivityBean("数据集文件", "ddsDestination");
		activityBean.setFlowId(transformation.getFlowBean().getId());
	}

	/**
	 * Wraps an existing activity bean as given, without touching its flow id.
	 */
	public DdsDestinationNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	/**
	 * 文件源路径
	 */
	public void setFilePath(String filePath) {
		activityBean.setProperty("FILE_PATH", filePath);
	}

	/**
	 * 文件源路径
	 */
	public String getFilePath() {
		return (String) activityBean.getProperty("FILE_PATH");
	}

	/**
	 * 编码
	 */
	public void setCharset(String charset) {
		activityBean.setProperty("ENCODING", charset);
	}

	/**
	 * 编码
	 */
	public String getCharset() {
		return (String) activityBean.getProperty("ENCODING");
	}

	/**
	 * 是否压缩
	 */
	public void setCompress(boolean compress) {
		activityBean.setProperty("COMPRESSED", compress);
	}

	/**
	 * 是否压缩
	 */
	public boolean isCompress() {
		// Unboxing a missing COMPRESSED property throws NullPointerException, so setCompress must
		// run first.
		return (Boolean) activityBean.getProperty("COMPRESSED");
	}

	/**
	 * 是否追加写
	 */
	public void setAppend(boolean append) {
		activityBean.setProperty("APPENDABLE", append);
	}

	/**
	 * 是否追加写
	 */
	public boolean isAppend() {
		// Same precondition as isCompress: setAppend must have stored APPENDABLE.
		return (Boolean) activityBean.getProperty("APPENDABLE");
	}

	/**
	 * 选择列
	 */
	public void setSelectedColumns(String[] selectedColumns) {
		activityBean.setProperty("COLUMNS", selectedColumns);
	}

	/**
	 * 选择列
	 */
	public String[] getSelectedColumns() {
		return (String[]) activityBean.getProperty("COLUMNS");
	}

	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		// Only the first valid input is consulted; with inputs A and B, the columns come from A's
		// source node for A's router.
		List<Router> list = getValidInputs();
		if (list != null && !list.isEmpty()) {
			Router router = list.get(0);
			DataFlowNode dfn = (DataFlowNode) router.getSourceNode();
			return dfn.getOutputColumns(router);
		}
		// No inputs yields an empty array rather than null.
		return new ColumnBean[0];
	}

}
