/*
 * Sets up an Excel read step in a transformation flow by storing its options in the inherited
 * activity bean's property map under the key constants. Most flags and numbers are stored as text
 * and parsed back by getters that supply a default when a key is absent. The options form groups:
 * reading a single file and sheet, a folder file set with sorting and filters, and what to do with
 * a file after it is read successfully or fails. Some setters clear related keys so that values
 * from another mode are removed. getExcelFileColumns sends the read options to the server to learn
 * the file's columns, and getDefaultOutputColumns picks the selected ones out of the stored
 * dataset columns.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.FileFilterBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.Transformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Excel源头节点。
 *
 */
public class ExcelSourceNode extends DataFlowNode{
    /**
     * Property keys. Flags and counts under these keys are stored as "true"/"false" or decimal
     * text, so any other writer must store Strings too, or the getters' String casts throw
     * ClassCastException.
     */
    public static final String FILE_SOURCE_ID = "FILE_SOURCE_ID";
    public static final String FILE_PATH = "FILE_PATH";
    public static final String WORK_SHEET = "WORK_SHEET";
    public static final String ALL_WORK_SHEET = "ALL_WORK_SHEET";
    public static final String HAS_COLUMN_HEADER = "HAS_COLUMN_HEADER";
    public static final String SKIP_EMPTY_ROW = "SKIP_EMPTY_ROW";
    public static final String SKIP_EMPTY_COLUMN = "SKIP_EMPTY_COLUMN";
    public static final String SKIP_ROW = "SKIP_ROW";
    public static final String SKIP_COLUMN = "SKIP_COLUMN";
    public static final String DATASET_COLUMNS = "DATASET_COLUMNS";
    public static final String COLUMNS = "COLUMNS";
    public static final String COLUMN_DATATYPE_IS_STRING = "COLUMN_DATATYPE_IS_STRING";

    /**
     * Folder-mode keys; setFileSetEnabled(false) clears DIR through SORT_TYPE together.
     */
    public static final String ENABLE_FILESET = "ENABLE_FILESET";
    public static final String DIR = "DIR";
    public static final String INCLUDE_SUB_DIR = "INCLUDE_SUB_DIR";
    public static final String SKIP_INVALID_FILE = "SKIP_INVALID_FILE";
    public static final String SORT_BY = "SORT_BY";
    public static final String SORT_TYPE = "SORT_TYPE";

    public static final String FILTERS = "FILTERS";

    /**
     * For both the succeed and the failed key groups, the policy setters null out whichever of the
     * directory key or the affix key the chosen policy does not keep.
     */
    public static final String AFTER_SUCCEED = "AFTER_SUCCEED";
    public static final String DEST_DIRECTORY_AFTER_SUCCEED = "DEST_DIRECTORY_AFTER_SUCCEED";
    public static final String PREFIX_SUFFIX_AFTER_SUCCEED = "PREFIX_SUFFIX_AFTER_SUCCEED";

    public static final String AFTER_FAILED = "AFTER_FAILED";
    public static final String DEST_DIRECTORY_AFTER_FAILED = "DEST_DIRECTORY_AFTER_FAILED";
    public static final String PREFIX_SUFFIX_AFTER_FAILED = "PREFIX_SUFFIX_AFTER_FAILED";


    /**
     * Builds a new node with the owning flow's id, a default name and the type "excelSource",
     * which getExcelFileColumns later sends as activityType.
     */
    public ExcelSourceNode(Transformation flow){
        super(flow);
        this.activityBean.setFlowId(flow.getTransformationBean().getId());
        this.activityBean.setType("excelSource");
        this.activityBean.setName("EXCEL文件");
    }

    /**
     * Wraps an existing activity bean instead of setting the type and name here.
     */
    public ExcelSourceNode(ActivityBean activityBean, Transformation flow){
        super(activityBean, flow);
    }

    /**
     * 设置中间文件源id。
     * @param fileSourceId fileSourceId 文件数据源id
     */
    public void setFileSourceId(long fileSourceId) {
        // Stored as decimal text; getFileSourceId parses it back and gives -1 when unset.
        this.activityBean.setProperty(FILE_SOURCE_ID, String.valueOf(fileSourceId));
    }

    /**
     * 获取中间文件源id。
     * @return 文件数据源id
     */
    public long getFileSourceId() {
        // Long.valueOf throws NumberFormatException if the stored text is not a whole number.
        return Long.valueOf((String) activityBean.getProperty(FILE_SOURCE_ID, "-1"));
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
        return (String)activityBean.getProperty(FILE_PATH, "");
    }

    /**
     * 设置工作表
     * @param workSheet 工作表
     */
    public void setWorkSheet(String workSheet) {
        this.activityBean.setProperty(WORK_SHEET, workSheet);
    }

    /**
     * 获取工作表
     * @return 工作表
     */
    public String getWorkSheet() {
        return (String)activityBean.getProperty(WORK_SHEET, "");
    }

    /**
     * 设置是否捕获全部工作表
     * @param allWorkSheet allWorkSheet 是否是全部工作表
     */
    public void setAllWorkSheet(boolean allWorkSheet) {
        this.activityBean.setProperty(ALL_WORK_SHEET, allWorkSheet);
    }

    /**
     * 获取是否捕获全部工作表
     * @return 是否是全部工作表
     */
    public boolean getAllWorkSheet() {
        // Unlike the other flags, this one is stored as a Boolean object rather than text, so the
        // cast here is to Boolean; it defaults to FALSE.
        return ((Boolean)this.activityBean.getProperty(ALL_WORK_SHEET, Boolean.FALSE));
    }

    /**
     * 设置是否第一行为表头
     * @param isFirstRowHeader isFirstRowHeader 是否第一行为表头
     */
    public void setFirstRowHeader(boolean isFirstRowHeader) {
        this.activityBean.setProperty(HAS_COLUMN_HEADER, String.valueOf(isFirstRowHeader));
    }

    /**
     * 获取是否第一行为表头
     * @return true：第一行为表头；false：第一行为数据
     */
    public boolean isFirstRowHeader() {
        // Boolean.valueOf on text returns true only for "true" in any letter case, so any other
        // stored text reads as false.
        return Boolean.valueOf((String) activityBean.getProperty(HAS_COLUMN_HEADER, "false"));
    }

    /**
     * 设置是否跳过空行。
     * @param skipEmptyRow skipEmptyRow 是否跳过空行
     */
    public void setSkipEmptyRow(boolean skipEmptyRow) {
        this.activityBean.setProperty(SKIP_EMPTY_ROW, String.valueOf(skipEmptyRow));
    }

    /**
     * 获取是否跳过空行
     * @return true：跳过空行；false：根据空字符串创建行
     */
    public boolean isSkipEmptyRow() {
        return Boolean.valueOf((String) activityBean.getProperty(SKIP_EMPTY_ROW, "false"));
    }

    /**
     * 设置是否跳过空列
     * @param skipEmptyColumn 是否跳过空列
     */
    public void setSkipEmptyColumn(boolean skipEmptyColumn) {
        this.activityBean.setProperty(SKIP_EMPTY_COLUMN, String.valueOf(skipEmptyColumn));
    }

    /**
     * 获取是否跳过空列
     * @return true：跳过空列；false：根据空字符串创建列
     */
    public boolean isSkipEmptyColumn() {
        return Boolean.valueOf((String) activityBean.getProperty(SKIP_EMPTY_COLUMN, "false"));
    }

    /**
     * 设置跳过前几行
     * @param skippedRowNum 跳过前几行
     */
    public void setSkippedRowNum(int skippedRowNum) {
        this.activityBean.setProperty(SKIP_ROW, String.valueOf(skippedRowNum));
    }

    /**
     * 获取跳过前几行
     * @return 跳过前几行
     */
    public int getSkippedRowNum() {
        // Parses the stored text and defaults to 0, meaning no rows are skipped; non-numeric text
        // throws NumberFormatException.
        return Integer.valueOf((String) activityBean.getProperty(SKIP_ROW, "0"));
    }

    /**
     * 设置跳过前几列
     * @param skippedRowColumn 跳过前几列
     */
    public void setSkippedColumnNum(int skippedRowColumn) {
        this.activityBean.setProperty(SKIP_COLUMN, String.valueOf(skippedRowColumn));
    }

    /**
     * 获取跳过前几列
     * @return 跳过前几列
     */
    public int getSkippedColumnNum() {
        return Integer.valueOf((String) activityBean.getProperty(SKIP_COLUMN, "0"));
    }

    /**
     * 设置数据集列信息。
     * @param columnBeans 数据集列信息
     */
    public void setColumnInfos(ColumnBean[] columnBeans) {
        this.activityBean.setProperty(DATASET_COLUMNS, columnBeans);
    }

    /**
     * 获取数据集的列。
     * @return 数据集列信息
     */
    public ColumnBean[] getColumnInfos() {
        // Gives an empty array when no dataset columns are stored.
        return (ColumnBean[]) this.activityBean.getProperty(DATASET_COLUMNS, new ColumnBean[0]);
    }

    /**
     * 设置输出列列表。
     *
     * @param columns 输出列列表
     */
    public void setColumns(String[] columns){
        this.activityBean.setProperty(COLUMNS, columns);
    }

    /**
     * 获取输出列列表。
     *
     * @return 输出列列表
     */
    public String[] getColumns(){
        // Unlike getDefaultOutputColumns, no empty-array default is supplied here.
        return (String[]) this.activityBean.getProperty(COLUMNS);
    }

    /**
     * 设置是否默认以字符串生成列类型.
     * @param columnDatatypeIsString 是否默认以字符串生成列类型
     */
    public void setColumnDatatypeString(boolean columnDatatypeIsString) {
        this.activityBean.setProperty(COLUMN_DATATYPE_IS_STRING, String.valueOf(columnDatatypeIsString));
    }

    /**
     * 获取是否默认以字符串生成列类型.
     * @return 默认以字符串生成列类型
     */
    public boolean isColumnDatatypeString() {
        return Boolean.valueOf((String) this.activityBean.getProperty(COLUMN_DATATYPE_IS_STRING, "false"));
    }

    /**
     * 设置是否启用文件夹数据集.
     * @param isFileSetEnabled true: 采用文件夹数据集，否则使用单一文件数据集
     */
    public void setFileSetEnabled(boolean isFileSetEnabled) {
        this.activityBean.setProperty(ENABLE_FILESET, String.valueOf(isFileSetEnabled));
        // Turning folder mode off clears every folder key, so a later re-enable reads defaults
        // ("", false, "NONE", "ASC") until they are set again; FILTERS are kept.
        if (!isFileSetEnabled) {
            this.activityBean.setProperty(DIR, null);
            this.activityBean.setProperty(INCLUDE_SUB_DIR, null);
            this.activityBean.setProperty(SKIP_INVALID_FILE, null);
            this.activityBean.setProperty(SORT_BY, null);
            this.activityBean.setProperty(SORT_TYPE, null);
        }
    }

    /**
     * 获取文件夹数据集是否启用.
     * @return true: 以文件夹方式采集
     */
    public boolean isFileSetEnabled() {
        return Boolean.valueOf((String) activityBean.getProperty(ENABLE_FILESET, "false"));
    }

    /**
     * 设置采集文件夹
     * @param dir 采集数据集文件夹
     */
    public void setDir(String dir) {
        this.activityBean.setProperty(DIR, dir);
    }

    /**
     * 获取采集文件目录。
     * @return 采集文件目录
     */
    public String getDir() {
        return (String) this.activityBean.getProperty(DIR, "");
    }

    /**
     * 设置是否捕获子文件夹的文件.
     * @param includingSubDir fileSet的数据集是否捕获子目录
     */
    public void setIncludeSubDir(boolean includingSubDir) {
        this.activityBean.setProperty(INCLUDE_SUB_DIR, String.valueOf(includingSubDir));
    }

    /**
     * 获取是否捕获子文件夹的文件.
     * @return true: 捕获子文件夹的文件
     */
    public boolean isIncludeSubDir() {
        return Boolean.valueOf((String) this.activityBean.getProperty(INCLUDE_SUB_DIR, "false"));
    }

    /**
     * 设置校验失败时是否跳过文件.
     * @param skippingInvalidFile fileSet的数据集是否跳过无效文件
     */
    public void setSkipInvalidFile(boolean skippingInvalidFile) {
        this.activityBean.setProperty(SKIP_INVALID_FILE, String.valueOf(skippingInvalidFile));
    }

    /**
     * 获取fileSet的数据集设置校验失败时是否跳过无效文件.
     * @return true: fileSet的数据集校验失败时是否跳过无效文件
     */
    public boolean isSkipInvalidFile() {
        return Boolean.valueOf((String) this.activityBean.getProperty(SKIP_INVALID_FILE, "false"));
    }

    /**
     * 设置文件采集的排序模式.
     * @param index sortPattern 排序模式.
     */
    public void setSortPattern(int index) {
        String pattern=null;
        // Maps the 1-based index to a stored name, for example setSortPattern(2) stores "NAME".
        switch (index){
            case 1:
                pattern="NONE";
                break;
            case 2:
                pattern="NAME";
                break;
            case 3:
                pattern="MODIFY_TIME";
                break;
        }
        // Any other index leaves the previous SORT_BY value in place and reports no error.
        if (pattern != null) this.activityBean.setProperty(SORT_BY, pattern);
    }

    /**
     * 获取文件采集排序模式.
     * @return 排序类型
     */
    public String getSortPattern() {
        return (String) this.activityBean.getProperty(SORT_BY, "NONE");
    }

    /**
     * 设置文件集排序类型
     * @param sortType 排序类型
     */
    public void setSortType(String sortType) {
        this.activityBean.setProperty(SORT_TYPE, sortType);
    }

    /**
     * 获取文件集排序类型
     * @return 文件集排序类型
     */
    public String getSortType() {
        return (String) this.activityBean.getProperty(SORT_TYPE, "ASC");
    }

    /**
     * 设置过滤条件
     * @param fileFilterBeans 过滤条件
     */
    public void setFileFilters(FileFilterBean[] fileFilterBeans){
        this.activityBean.setProperty(FILTERS,fileFilterBeans);
    }

    /**
     *获取过滤条件
     * @return 过滤条件
     */
    public FileFilterBean[] getFileFilters(){
        // Defaults to an empty array, so callers see length 0 rather than null unless null was
        // stored on purpose.
        return (FileFilterBean[])this.activityBean.getProperty(FILTERS,new FileFilterBean[0]);
    }

    /**
     * 添加过滤条件
     * @param fileFilterBean 过滤条件
     */
    public void addFilterBean(FileFilterBean fileFilterBean){
        // Builds a new array one longer and puts the filter last; with 2 filters, the 3-element
        // array gets the new one at index 2 and then replaces the stored property.
        FileFilterBean[] oldBeans=getFileFilters();
        FileFilterBean[] newBeans=new FileFilterBean[oldBeans==null?1:oldBeans.length+1];
        if(oldBeans!=null){
            System.arraycopy(oldBeans,0,newBeans,0,oldBeans.length);
        }
        newBeans[newBeans.length-1]=fileFilterBean;
        this.setFileFilters(newBeans);
    }


    /**
     * 移除过滤条件
     * @param index 索引位置（从1开始）
     * @return 被删除的过滤条件
     */
    public FileFilterBean removeFilterBean(int index){
        FileFilterBean[] oldBeans=getFileFilters();
        // The index starts at 1. With 3 filters and index 2, element 0 is copied, then element 2
        // moves to slot 1, a 2-element array is stored, and old element 1 is returned. An index
        // above the length throws with the current maximum in the message.
        if(oldBeans!=null&&oldBeans.length>=index){
            FileFilterBean[] newBeans=new FileFilterBean[oldBeans.length-1];
            System.arraycopy(oldBeans,0,newBeans,0,index-1);
            System.arraycopy(oldBeans,index,newBeans,index-1,oldBeans.length-index);
            this.setFileFilters(newBeans);
            return oldBeans[index-1];
        }else{
            throw new ArrayIndexOutOfBoundsException("max index is "+(oldBeans==null?0:oldBeans.length));
        }
    }

    /**
     * 成功读取文件的后续操作
     * @param policy 操作类型
     */
    public void setSucceedFilePolicy(int policy) {
        // Codes outside 0..5, the FileOperationPolicy range, are ignored and leave the previous
        // policy and paths as they are.
        if(policy<0||policy>5){
            return;
        }
        this.activityBean.setProperty(AFTER_SUCCEED, String.valueOf(policy));
        // NONE keeps neither the directory nor the affix, so both are cleared.
        if(policy==ExcelSourceNode.FileOperationPolicy.NONE){
            this.activityBean.setProperty(DEST_DIRECTORY_AFTER_SUCCEED,null);
            this.activityBean.setProperty(PREFIX_SUFFIX_AFTER_SUCCEED,null);
        }else  if(policy==ExcelSourceNode.FileOperationPolicy.COPY_FILE||
                policy==ExcelSourceNode.FileOperationPolicy.MOVE_FILE||
                policy==ExcelSourceNode.FileOperationPolicy.CREATE_FILE){
            // Copy, move and create keep DEST_DIRECTORY_AFTER_SUCCEED and clear only the affix.
            this.activityBean.setProperty(PREFIX_SUFFIX_AFTER_SUCCEED,null);
        }else{
            // The remaining codes, 4 and 5 (ADD_PREFIX and ADD_SUFFIX), keep the affix and clear
            // the directory.
            this.activityBean.setProperty(DEST_DIRECTORY_AFTER_SUCCEED,null);
        }
    }

    /**
     * 获取成功读取文件的后续操作
     * @return 操作类型
     */
    public int getSucceedFilePolicy() {
        // Defaults to "0", which is FileOperationPolicy.NONE.
        return  Integer.valueOf((String) activityBean.getProperty(AFTER_SUCCEED, String.valueOf(0)));
    }

    /**
     * 设置成功读取操作的目标路径
     * @param directory 目标路径
     */
    public void setDestDirectoryAfterSucceed(String directory) {
        this.activityBean.setProperty(DEST_DIRECTORY_AFTER_SUCCEED, directory);
    }

    /**
     * 获取成功读取文件后的目标路径
     * @return 目标路径
     */
    public String getDestDirectoryAfterSucceed() {
        return (String) this.activityBean.getProperty(DEST_DIRECTORY_AFTER_SUCCEED, "");
    }

    /**
     * 设置成功读取文件操作的前后缀
     * @param affix 前后缀
     */
    public void setPrefixSuffixAfterSucceed(String affix) {
        this.activityBean.setProperty(PREFIX_SUFFIX_AFTER_SUCCEED, affix);
    }

    /**
     * 获取成功读取文件的前后缀
     * @return 文件前后缀
     */
    public String getPrefixSuffixAfterSucceed() {
        return (String) this.activityBean.getProperty(PREFIX_SUFFIX_AFTER_SUCCEED, "");
    }

    /**
     * 设置读取失败时的操作
     * @param policy 操作类型
     */
    public void setFailedFilePolicy(int policy) {
        // Same rules as setSucceedFilePolicy, applied to the failed-read keys.
        if(policy<0||policy>5){
            return;
        }
        this.activityBean.setProperty(AFTER_FAILED, String.valueOf(policy));
        if(policy==ExcelSourceNode.FileOperationPolicy.NONE){
            this.activityBean.setProperty(DEST_DIRECTORY_AFTER_FAILED,null);
            this.activityBean.setProperty(PREFIX_SUFFIX_AFTER_FAILED,null);
        }else if( policy==ExcelSourceNode.FileOperationPolicy.COPY_FILE||
                policy==ExcelSourceNode.FileOperationPolicy.MOVE_FILE||
                policy==ExcelSourceNode.FileOperationPolicy.CREATE_FILE){
            this.activityBean.setProperty(PREFIX_SUFFIX_AFTER_FAILED,null);
        }else{
            this.activityBean.setProperty(DEST_DIRECTORY_AFTER_FAILED,null);
        }
    }

    /**
     * 获取读取失败时的操作
     * @return 操作类型
     */
    public int getFailedFilePolicy() {
        // Defaults to 0, which is NONE.
        return  Integer.valueOf((String) activityBean.getProperty(AFTER_FAILED, String.valueOf(0)));
    }

    /**
     * 设置读取失败时的目标路径
     * @param directory 目标路径
     */
    public void setDestDirectoryAfterFailed(String directory) {
        this.activityBean.setProperty(DEST_DIRECTORY_AFTER_FAILED, directory);
    }

    /**
     * 获取读取失败时的目标路径
     * @return 目标路径
     */
    public String getDestDirectoryAfterFailed() {
        return (String) this.activityBean.getProperty(DEST_DIRECTORY_AFTER_FAILED, "");
    }

    /**
     * 设置读取失败时的文件前后缀
     * @param affix 前后缀
     */
    public void setPrefixSuffixAfterFailed(String affix) {
        this.activityBean.setProperty(PREFIX_SUFFIX_AFTER_FAILED, affix);
    }

    /**
     * 获取读取失败时的文件前后缀
     * @return 文件前后缀
     */
    public String getPrefixSuffixAfterFailed() {
        return (String) this.activityBean.getProperty(PREFIX_SUFFIX_AFTER_FAILED, "");
    }

    /**
     * 保存节点保存后，获取文件列列表。
     *
     * @return 文件解析出来的列
     */
    public ColumnBean[] getExcelFileColumns(){
        // Needs the flow's project connection, because the columns come from a server call rather
        // than from the local bean.
        Connection connection = flow.getProject().getConnection();

        // Values go through the getters, so unset options are sent as their defaults, for example
        // SKIP_ROW "0", HAS_COLUMN_HEADER "false" and FILE_SOURCE_ID "-1"; folder, filter and
        // policy settings are not sent.
        Map<String, String> params = new HashMap<>();
        params.put("activityType", this.activityBean.getType());
        params.put(FILE_SOURCE_ID, String.valueOf(getFileSourceId()));
        params.put(FILE_PATH, getFilePath());
        params.put(WORK_SHEET, getWorkSheet());
        params.put(ALL_WORK_SHEET, String.valueOf(getAllWorkSheet()));
        params.put(HAS_COLUMN_HEADER, String.valueOf(isFirstRowHeader()));
        params.put(SKIP_EMPTY_ROW, String.valueOf(isSkipEmptyRow()));
        params.put(SKIP_EMPTY_COLUMN, String.valueOf(isSkipEmptyColumn()));
        params.put(SKIP_ROW, String.valueOf(getSkippedRowNum()));
        params.put(SKIP_COLUMN, String.valueOf(getSkippedColumnNum()));
        params.put(COLUMN_DATATYPE_IS_STRING, String.valueOf(isColumnDatatypeString()));

        // The parsed list is copied into an array, so an empty response gives a zero-length array.
        List<ColumnBean> columnList = connection.postList("/api/activity/columnsInfo", params, ColumnBean.class);
        return columnList.toArray(new ColumnBean[columnList.size()]);
    }


    /**
     * 获取节点输出列信息。
     * @return 节点输出列
     */
    @Override
    public ColumnBean[] getDefaultOutputColumns(){
        // Both reads default to empty arrays, so a node with no selected names or no dataset
        // columns returns an empty result.
        String[] columnsNames = (String[]) this.activityBean.getProperty(COLUMNS, new String[0]);
        ColumnBean[] columns = (ColumnBean[]) this.activityBean.getProperty(DATASET_COLUMNS, new ColumnBean[0]);
        List<ColumnBean> list = new ArrayList<>(columnsNames.length);
        List<Integer> indexList = new ArrayList<>();
        // The outer loop follows the selected names, so the result keeps their order. For example,
        // names ["b","A"] over dataset columns [a,B,c] give [B,a]. A name with no case-insensitive
        // match is dropped, and a repeated name adds the same column twice.
        for(String name : columnsNames){
            int index = -1;
            for(ColumnBean c : columns){
                index++;
                if(c.getName().equalsIgnoreCase(name)){
                    list.add(c);
                    indexList.add(index);
                    break;
                }
            }
        }
        return list.toArray(new ColumnBean[list.size()]);
    }

    /**
     * 读取文件后的操作策略。
     *
     */
    public static class FileOperationPolicy {
        /**
         * Policy codes, stored as text under AFTER_SUCCEED and AFTER_FAILED; the policy setters
         * accept exactly this 0..5 range.
         */
        public static final int NONE              = 0;
        public static final int COPY_FILE         = 1;
        public static final int MOVE_FILE         = 2;
        public static final int CREATE_FILE       = 3;
        public static final int ADD_PREFIX        = 4;
        public static final int ADD_SUFFIX        = 5;
    }
}
