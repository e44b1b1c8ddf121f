/*
 * Describes an XML-file destination step in a data flow, holding each setting as a named property
 * of its activity bean rather than in fields, so the settings travel with that bean. Getters cast
 * the stored value back to its type. The default output columns are the schema of the first valid
 * input's upstream node.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.List;

/**
 * XML目的节点定义.
 * 
 * 
 */
public class XMLDestinationNode extends DataFlowNode {

	public XMLDestinationNode(Transformation transformation) {
		super(transformation);
		// A fresh bean tagged as an XML-file destination replaces the one set up by the superclass
		// and is bound to the owning flow's id; the other constructor keeps a bean supplied by the
		// caller instead.
		activityBean = new ActivityBean("XML文件", "xmlDestination");
		activityBean.setFlowId(transformation.getFlowBean().getId());
	}

	public XMLDestinationNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setXMLFilePath(String filePath){
		activityBean.setProperty("XML_FILE_PATH", filePath);
	}
	
	public String getXMLFilePath(){
		return (String) activityBean.getProperty("XML_FILE_PATH");
	}
	
	public void setCharset(String charset) {
		activityBean.setProperty("XML_ENCODING", charset);
	}

	public String getCharset() {
		return (String) activityBean.getProperty("XML_ENCODING");
	}
	
	public void setRootElementName(String rootElementName) {
		activityBean.setProperty("ROOT_ELEMENT_NAME", rootElementName);
	}

	public String getRootElementName() {
		return (String) activityBean.getProperty("ROOT_ELEMENT_NAME");
	}
	
	public void setRowElementName(String rowElementName) {
		activityBean.setProperty("ROW_ELEMENT_NAME", rowElementName);
	}

	public String getRowElementName() {
		return (String) activityBean.getProperty("ROW_ELEMENT_NAME");
	}

	public void setSplitFile(boolean splitFile) {
		activityBean.setProperty("SPLIT_FILE", splitFile);
	}

	public boolean isSplitFile() {
		// The cast requires the stored value to be a Boolean, which is how setSplitFile writes it.
		return (Boolean) activityBean.getProperty("SPLIT_FILE");
	}
	
	public void setSplitCount(long splitRowCount) {
		// The count is kept as a decimal string, for example 5000 becomes "5000", and
		// getSplitCount parses it back with Long.parseLong, which throws NumberFormatException on
		// a non-numeric value.
		activityBean.setProperty("SPLIT_COUNT", String.valueOf(splitRowCount));
	}

	public long getSplitCount() {
		return Long.parseLong((String) activityBean.getProperty("SPLIT_COUNT"));
	}

	public void setCompress(boolean compress) {
		activityBean.setProperty("COMPRESS", compress);
	}

	public boolean isCompress() {
		return (Boolean) activityBean.getProperty("COMPRESS");
	}

	public void setColumnNames(String[] columnNames) {
		activityBean.setProperty("COLUMNS", columnNames);
	}

	public String[] getColumnNames() {
		return (String[]) activityBean.getProperty("COLUMNS");
	}

	public void setElementNames(String[] columnNames) {
		// Element names are stored under their own key, separate from the column list kept under
		// COLUMNS.
		activityBean.setProperty("ELEMENT_NAMES", columnNames);
	}

	public String[] getElementNames() {
		return (String[]) activityBean.getProperty("ELEMENT_NAMES");
	}

	
	/**
	 * 获取默认输出列信息.
	 * 
	 * @return
	 */
	@Override
	public ColumnBean[] getDefaultOutputColumns() {
		// Only the first valid input counts; with two inputs the second is ignored, and with none
		// the result is an empty array.
		List<Router> list = getValidInputs();
		if (list == null || list.isEmpty()) {
			return new ColumnBean[0];
		}
		Router router = list.get(0);
		DataFlowNode dfn = (DataFlowNode) router.getSourceNode();
		return dfn.getOutputColumns(router);
	}
}
