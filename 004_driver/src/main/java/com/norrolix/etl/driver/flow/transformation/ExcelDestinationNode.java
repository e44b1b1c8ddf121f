/*
 * Wraps an activity bean of type excelDestination so that a transformation flow can set up an
 * Excel load step. Every setter writes one value into the bean's property map under one of the key
 * constants, and each getter reads it back with a cast. The node has no state of its own beyond
 * the inherited activityBean, so each getter's cast must match the type its setter stores: a boxed
 * long for the file source id, Boolean for the header and append flags, String for the split
 * settings and the sheet name. Output columns come unchanged from the DataFlowNode base.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.driver.Transformation;

/**
 * Excel目标节点。
 *
 */
public class ExcelDestinationNode extends DataFlowNode{
    /**
     * Each constant is a key into the activity bean's property map, and the matching getter and
     * setter share it.
     */
    public static final String WORK_SHEET_NAME = "WORK_SHEET_NAME";

    public static final String FILE_SOURCE_ID = "FILE_SOURCE_ID";
    public static final String FILE_PATH = "FILE_PATH";
    public static final String COLUMNS = "COLUMNS";
    public static final String HAS_COLUMN_HEADER = "HAS_COLUMN_HEADER";
    public static final String APPENDED_WRITE = "APPENDED_WRITE";
    public static final String SPLIT_TYPE = "SPLIT_TYPE";
    public static final String SPLIT_COUNT = "SPLIT_COUNT";
    public static final String AUTO_SIZE_COLUMN = "AUTO_SIZE_COLUMN";

    /**
     * Builds a new node: it records the owning flow's id and sets the type tag and the default
     * display name on the bean.
     */
    public ExcelDestinationNode(Transformation flow) {
        super(flow);
        this.activityBean.setFlowId(flow.getTransformationBean().getId());
        this.activityBean.setType("excelDestination");
        this.activityBean.setName("excel文件装载");
    }

    /**
     * Wraps an existing activity bean; type, flow id and name are not set here.
     */
    public ExcelDestinationNode(ActivityBean activityBean, Transformation flow){
        super(activityBean, flow);
    }

    /**
     * 设置中间文件源id。
     * @param fileSourceId fileSourceId 文件数据源id
     */
    public void setFileSourceId(long fileSourceId) {
        this.activityBean.setProperty(FILE_SOURCE_ID, fileSourceId);
    }

    /**
     * 获取中间文件源id。
     * @return fileSourceId
     */
    public long getFileSourceId() {
        // The fallback is a Short, while setFileSourceId stores a boxed long, so the value is cast
        // to Number and widened with longValue to read either one.
        return ((Number)activityBean.getProperty(FILE_SOURCE_ID, Short.valueOf((short)2009))).longValue();
    }

    /**
     * 设置文件路径。
     * @param filePath filePath 文件路径
     */
    public void setFilePath(String filePath) {
        this.activityBean.setProperty(FILE_PATH, filePath);
    }

    /**
     * 获取设置的文件路径。
     * @return filePath
     */
    public String getFilePath() {
        // Returns null when no path has been set.
        return (String)activityBean.getProperty(FILE_PATH, null);
    }

    /**
     * 设置装载的目标字段列表。
     *
     * @param columns 装载列名
     */
    public void setColumns(String[] columns){
        this.activityBean.setProperty(COLUMNS, columns);
    }

    /**
     * 获取装载的目标字段列表。
     *
     * @return 装载列名
     */
    public String[] getColumns(){
        return (String[]) this.activityBean.getProperty(COLUMNS);
    }

    /**
     * 设置表名。
     * @param workSheet 工作表名
     */
    public void setWorkSheetName(String workSheet) {
        this.activityBean.setProperty(WORK_SHEET_NAME, workSheet);
    }

    /**
     * 获取表名。
     * @return 工作表名
     */
    public String getWorkSheetName() {
        return (String)this.activityBean.getProperty(WORK_SHEET_NAME);
    }

    /**
     * 设置是否生成表头。
     * @param hasColumnHeader hasColumnHeader 是否有列头
     */
    public void setHasColumnHeader(Boolean hasColumnHeader) {
        this.activityBean.setProperty(HAS_COLUMN_HEADER, hasColumnHeader);
    }

    /**
     * 获取是否生成表头。
     * @return hasColumnHeader
     */
    public boolean getHasColumnHeader() {
        // Unboxes the stored Boolean, so a null value throws NullPointerException;
        // setHasColumnHeader has to be called before this is read.
        return ((Boolean)this.activityBean.getProperty(HAS_COLUMN_HEADER));
    }

    /**
     * 设置是否追加写入文件。
     * @param appendWrite appendWrite 是否追加写入
     */
    public void setAppendWrite(Boolean appendWrite) {
        this.activityBean.setProperty(APPENDED_WRITE, appendWrite);
    }

    /**
     * 获取是否追加写入文件。
     * @return isAppend
     */
    public boolean getAppendWrite() {
        // Unboxes like getHasColumnHeader, so the append flag must be set before it is read.
        return ((Boolean)this.activityBean.getProperty(APPENDED_WRITE));
    }

    /**
     * 设置分批类别，当前固定为SPLIT_TYPE_NULL。
     * @param splitType splitType 分批的类别
     */
    public void setSplitType(String splitType) {
        this.activityBean.setProperty(SPLIT_TYPE, "SPLIT_TYPE_NULL");
    }

    /**
     * 获取分批类别。
     * @return 分批的类别
     */
    public String getSplitType() {
        return (String)this.activityBean.getProperty(SPLIT_TYPE);
    }

    /**
     * 设置分批数量，当前固定为6000。
     * @param splitCount spiltCount 分批的数量
     */
    public void setSplitCount(String splitCount) {
        this.activityBean.setProperty(SPLIT_COUNT, "6000");
    }

    /**
     * 获取分批数量。
     * @return 分批数量
     */
    public String getSplitCount() {
        return (String)this.activityBean.getProperty(SPLIT_COUNT);
    }

    /**
     * 设置是否自动设定列宽。
     * @param autoSizeColumn autoSizeColumn 是否自动设定列宽
     */
    public void setAutoSizeColumn(boolean autoSizeColumn) {
        this.activityBean.setProperty(AUTO_SIZE_COLUMN, autoSizeColumn);
    }

    /**
     * 获取是否自动设定列宽。
     * @return 是否自动设定列宽
     */
    public String getAutoSizeColumn() {
        Object autoSizeColumn = this.activityBean.getProperty(AUTO_SIZE_COLUMN);
        // Turns the stored boolean into the text "true" or "false", and returns null when nothing
        // is stored.
        return autoSizeColumn == null ? null : String.valueOf(autoSizeColumn);
    }

    /**
     * 获取节点输出列信息。
     * @return 节点输出列
     */
    @Override
    public ColumnBean[] getDefaultOutputColumns(){
        // Delegates to DataFlowNode without changing the result.
        return super.getDefaultOutputColumns();
    }
}
