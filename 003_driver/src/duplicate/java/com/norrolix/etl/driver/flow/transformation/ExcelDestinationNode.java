/*
 * Holds the settings of an Excel file destination as activityBean properties. These are the file
 * path, sheet name, append flag, header flag, selected columns and split type and count. Its
 * output columns pass through unchanged from the first valid input.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.List;

/**
 *  Excel目的文件组件
 * 
 *
 */
public class ExcelDestinationNode extends DataFlowNode {
	/**
	 * Builds a new activity bean for a fresh node and ties it to the transformation's flow id.
	 */
	public ExcelDestinationNode(Transformation transformation) {
		super(transformation);
		activityBean = new ActivityBean("Excel文件", "excelDestination");
		activityBean.setFlowId(transformation.getFlowBean().getId());
	}

	public ExcelDestinationNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	/**
	 * 文件路径
	 */
	public void setFilePath(String filePath) {
		activityBean.setProperty("FILE_PATH", filePath);
	}

	/**
	 * 文件路径
	 */
	public String getFilePath() {
		return (String) activityBean.getProperty("FILE_PATH");
	}

	/**
	 * 工作表名
	 */
	public void setSheet(String sheet) {
		activityBean.setProperty("WORK_SHEET_NAME", sheet);
	}

	/**
	 * 工作表名
	 */
	public String getSheet() {
		return (String) activityBean.getProperty("WORK_SHEET_NAME");
	}

	/**
	 * 是否追加写
	 */
	public void setAppend(boolean append) {
		activityBean.setProperty("APPENDED_WRITE", append);
	}

	/**
	 * 是否追加写
	 */
	public boolean isAppend() {
		return (Boolean) activityBean.getProperty("APPENDED_WRITE");
	}

	/**
	 * 是否有列头
	 */
	public void setHasColumnHeader(String hasColumnHeader) {
		// Takes a String, so the getter below has to accept both String and Boolean values.
		activityBean.setProperty("HAS_COLUMN_HEADER", hasColumnHeader);
	}

	/**
	 * 是否有列头
	 */
	public boolean isHasColumnHeader() {
		// A String is parsed with Boolean.parseBoolean, so "TRUE" gives true and any other text,
		// such as "yes", gives false. A stored Boolean is unboxed directly.
		Object value = activityBean.getProperty("HAS_COLUMN_HEADER");
		if (value instanceof String) {
			return Boolean.parseBoolean((String) value);
		}
		return (Boolean) value;
	}

	/**
	 * 选中要写的列
	 * 
	 * @param columnNames
	 */
	public void setSelectedColumns(String[] columnNames) {
		activityBean.setProperty("COLUMNS", columnNames);
	}

	/**
	 * 选中要写的列
	 * 
	 * @return
	 */
	public String[] getSelectedColumns() {
		return (String[]) activityBean.getProperty("COLUMNS");
	}

	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		// Passes through the output columns of the first valid input's source node for that
		// router. With no inputs, the result is an empty array.
		List<Router> list = getValidInputs();
		if (list != null && !list.isEmpty()) {
			Router router =list.get(0);
			DataFlowNode dfn = (DataFlowNode) router.getSourceNode();
			return dfn.getOutputColumns(router);
		}
		return new ColumnBean[0];
	}

	public void setSplitType(String splitType) {
		activityBean.setProperty("SPLIT_TYPE", splitType);
	}
	
	public String getSplitType() {
		return (String) activityBean.getProperty("SPLIT_TYPE");
	}
	public void setSplitCount(int splitCount){
		activityBean.setProperty("SPLIT_COUNT", splitCount);
	}
	
	/**
	 * The cast expects the Integer stored by setSplitCount.
	 */
	public int getSplitCount(){
		return (Integer) activityBean.getProperty("SPLIT_COUNT");
	}
}
