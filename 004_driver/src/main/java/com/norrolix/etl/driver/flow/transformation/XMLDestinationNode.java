/*
 * Exposes the settings of an XML file load step as typed accessors over named properties of the
 * inherited activity bean: target file source, path, encoding, root and row element names,
 * compression, file splitting, column list, element names and attribute mode. Nothing is written
 * to a file here; the class only stores and reads configuration. Column names and element names
 * are linked, since setting columns also resets element names to the same array.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.Transformation;

/**
 * XML文件装载组件
 */
public class XMLDestinationNode extends DataFlowNode {
    /**
     * Creates a fresh activity bound to the owning transformation's id, with the fixed
     * xmlDestination type and display name.
     */
    public XMLDestinationNode(Transformation transformation) {
        super(transformation);
        activityBean.setFlowId(transformation.getTransformationBean().getId());
        activityBean.setType("xmlDestination");
        activityBean.setName("XML文件装载");
    }

    public XMLDestinationNode(ActivityBean activityBean, Transformation transformation) {
        super(activityBean, transformation);
    }

    public void setFileSourceId(long fileSourceId) {
        activityBean.setProperty("FILE_SOURCE_ID", fileSourceId);
    }

    public long getFileSourceId() {
        // Reading through Number and longValue lets a Short, Integer or Long stored under the key
        // all come back as a long.
        return ((Number) activityBean.getProperty("FILE_SOURCE_ID", (short) 2009)).longValue();
    }

    public void setFilePath(String filePath) {
        activityBean.setProperty("XML_FILE_PATH", filePath);
    }

    public String getFilePath() {
        return (String) activityBean.getProperty("XML_FILE_PATH", null);
    }

    public void setCharset(String charset) {
        activityBean.setProperty("XML_ENCODING", charset);
    }

    public String getCharset() {
        return (String) activityBean.getProperty("XML_ENCODING", "UTF-8");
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

    public void setCompress(boolean compress) {
        activityBean.setProperty("COMPRESS", compress);
    }

    public boolean getCompress() {
        // Casting the stored Object to boolean unboxes a Boolean, so the property must have been
        // set as a boolean, as setCompress does; the same holds for the other boolean getters.
        return (boolean) activityBean.getProperty("COMPRESS");
    }

    public void setSplitFile(boolean splitFile) {
        activityBean.setProperty("SPLIT_FILE", splitFile);
    }

    public boolean getSplitFile() {
        return (boolean) activityBean.getProperty("SPLIT_FILE");
    }

    /**
     * The split count is kept as a String, not a number, both here and in getSplitCount.
     */
    public void setSplitCount(String splitCount) {
        activityBean.setProperty("SPLIT_COUNT", splitCount);
    }

    public String getSplitCount() {
        return (String) activityBean.getProperty("SPLIT_COUNT");
    }

    /**
     * Writes the same array under COLUMNS and ELEMENT_NAMES, so element names start equal to the
     * column names. To give different names, call setElementNames after this, because a later
     * setColumns overwrites them again.
     */
    public void setColumns(String[] columns) {
        activityBean.setProperty("COLUMNS", columns);
        activityBean.setProperty("ELEMENT_NAMES", columns);
    }

    public String[] getColumns() {
        return (String[]) activityBean.getProperty("COLUMNS");
    }

    public void setElementNames(String[] elementNames) {
        activityBean.setProperty("ELEMENT_NAMES", elementNames);
    }

    public String[] getElementNames() {
        return (String[]) activityBean.getProperty("ELEMENT_NAMES");
    }

    public void setColumnAsAttribute(boolean columnAsAttribute) {
        activityBean.setProperty("COLUMN_AS_ATTRIBUTE", columnAsAttribute);
    }

    public boolean getColumnAsAttribute() {
        return (boolean) activityBean.getProperty("COLUMN_AS_ATTRIBUTE");
    }

    public void setAutoFilterInvalidChars(boolean autoFilterInvalidChars) {
        activityBean.setProperty("AUTO_FILTER_INVALID_CHARS", autoFilterInvalidChars);
    }

    public boolean getAutoFilterInvalidChars() {
        return (boolean) activityBean.getProperty("AUTO_FILTER_INVALID_CHARS");
    }

    public ColumnBean[] getDefaultOutputColumns() {
        // Only delegates to the inherited default and adds nothing of its own.
        return super.getDefaultOutputColumns();
    }
}
