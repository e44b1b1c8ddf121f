/*
 * Holds the settings of a delimited text-file source node and stores each one as a string or array
 * property on the node's activity bean. Setters that take an int index map a fixed menu of choices
 * to stored strings, and any index outside that menu leaves the old value in place. Turning off
 * the file set, or changing a success or failure policy, clears the properties that no longer
 * apply. getTxtFileColumns sends the current file settings to the server, which returns the
 * detected columns. getDefaultOutputColumns joins the selected column names with the stored column
 * details.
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
 * The txtSeparatorSource transformation node
 */
public class TxtSeparatorSourceNode extends DataFlowNode {

    /**
     * A new node records the owning transformation's id as its flow id and tags itself with the
     * txtSeparatorSource type.
     */
    public TxtSeparatorSourceNode(Transformation transformation) {
        super(transformation);

        activityBean.setFlowId(transformation.getTransformationBean().getId());
        activityBean.setType("txtSeparatorSource");
        activityBean.setName("文本文件");
    }

    /**
     * Wraps an existing bean as it is, without changing its flow id, type or name.
     */
    public TxtSeparatorSourceNode(ActivityBean activityBean, Transformation transformation) {
        super(activityBean, transformation);
    }

    public void setFileSourceId(long fileSourceId) {
        activityBean.setProperty("FILE_SOURCE_ID", String.valueOf(fileSourceId));
    }

    public long getFileSourceId() {
        // An unset id reads as -1. A stored value that is not numeric makes Long.valueOf throw
        // NumberFormatException.
        return Long.valueOf((String) activityBean.getProperty("FILE_SOURCE_ID", "-1"));
    }

    public void setFilePath(String filePath) {
        activityBean.setProperty("FILE_PATH", filePath);
    }

    public String getFilePath() {
        return (String) activityBean.getProperty("FILE_PATH", "");
    }

    /**
     * Indexes 1 to 8 choose a charset name, for example 6 stores UTF-8. Any other index keeps
     * charset null, so the existing CHARSET value is left unchanged.
     */
    public void setCharset(int charsetIndex) {
        String charset = null;
        switch (charsetIndex) {
            case 1:
                charset = "GBK";

                break;
            case 2:
                charset = "GB18030";

                break;
            case 3:
                charset = "GB2312";

                break;
            case 4:
                charset = "Big5";

                break;
            case 5:
                charset = "Big5-HKSCS";

                break;
            case 6:
                charset = "UTF-8";

                break;
            case 7:
                charset = "UTF-16";

                break;
            case 8:
                charset = "US-ASCII";

                break;
        }
        if (charset != null)
            activityBean.setProperty("CHARSET", charset);
    }

    public String getCharset() {
        // Falls back to GBK when no charset has been set.
        return (String) activityBean.getProperty("CHARSET", "GBK");
    }

    /**
     * Indexes 1 to 6 store preset separators. Index 7 stores the caller's text, with null turned
     * into an empty string. The presets are escaped text, so index 1 stores the four characters
     * backslash, r, backslash, n and not control characters.
     */
    public void setRowSeparator(int index, String separator) {
        String spr = separator == null ? "" : separator;
        String defaultSeparator = null;
        String customSeparator = null;
        switch (index) {
            case 1:
                defaultSeparator = "\\r\\n";

                break;
            case 2:
                defaultSeparator = "\\n";

                break;
            case 3:
                defaultSeparator = "\\r";

                break;
            case 4:
                defaultSeparator = ";";

                break;
            case 5:
                defaultSeparator = ",";

                break;
            case 6:
                defaultSeparator = ":";

                break;
            case 7:
                defaultSeparator = spr;
                customSeparator = spr;

                break;
        }
        // The caller's text goes into ROW_SEPARATOR_INPUT only for index 7. Every preset writes
        // null to that key.
        if (defaultSeparator != null) {
            activityBean.setProperty("ROW_SEPARATOR", defaultSeparator);
            activityBean.setProperty("ROW_SEPARATOR_INPUT", customSeparator);
        }
    }

    public String getRowSeparator() {
        return (String) activityBean.getProperty("ROW_SEPARATOR", "");
    }

    /**
     * Indexes 1 to 8 are presets. Index 6 stores the word tab rather than a tab character. Index 8
     * stores an empty string, and that is still written because the check below tests only for
     * null. Index 9 stores the caller's text and also copies it into COLUMN_SEPARATOR_INPUT.
     */
    public void setColumnSeparator(int index, String separator) {
        String spr = separator == null ? "" : separator;
        String defaultSeparator = null;
        String customSeparator = null;
        switch (index) {
            case 1:
                defaultSeparator = ",";

                break;
            case 2:
                defaultSeparator = ";";

                break;
            case 3:
                defaultSeparator = "|";

                break;
            case 4:
                defaultSeparator = ":";

                break;
            case 5:
                defaultSeparator = ".";

                break;
            case 6:
                defaultSeparator = "tab";

                break;
            case 7:
                defaultSeparator = " ";

                break;
            case 8:
                defaultSeparator = "";

                break;
            case 9:
                defaultSeparator = spr;
                customSeparator = spr;

                break;
        }
        if (defaultSeparator != null) {
            activityBean.setProperty("COLUMN_SEPARATOR", defaultSeparator);
            activityBean.setProperty("COLUMN_SEPARATOR_INPUT", customSeparator);
        }
    }

    public String getColumnSeparator() {
        return (String) activityBean.getProperty("COLUMN_SEPARATOR", "");
    }

    /**
     * Index 1 stores an empty string, meaning no quote character. Index 2 stores a double quote
     * and index 3 a single quote. Any other index leaves TEXT_QUOTE unchanged.
     */
    public void setTextQuote(int index) {
        String qualifier = null;
        switch (index) {
            case 1:
                qualifier = "";

                break;
            case 2:
                qualifier = "\"";

                break;
            case 3:
                qualifier = "'";

                break;
        }
        if (qualifier != null) {
            activityBean.setProperty("TEXT_QUOTE", qualifier);
        }
    }

    public String getTextQuote() {
        return (String) activityBean.getProperty("TEXT_QUOTE", "");
    }

    /**
     * Indexes 1 to 7 map to the compression names below, for example 4 stores TAR_GZ. Any other
     * index changes nothing.
     */
    public void setCompressType(int index) {
        String qualifier = null;
        switch (index) {
            case 1:
                qualifier = "NONE";
                break;
            case 2:
                qualifier = "ZIP";
                break;
            case 3:
                qualifier = "TAR";
                break;
            case 4:
                qualifier = "TAR_GZ";
                break;
            case 5:
                qualifier = "GZ";
                break;
            case 6:
                qualifier = "SNAPPY";
                break;
            case 7:
                qualifier = "AUTO_DETECT";
                break;
        }
        if (qualifier != null) {
            activityBean.setProperty("COMPRESS_TYPE", qualifier);
        }
    }

    public String getCompressType() {
        return (String) activityBean.getProperty("COMPRESS_TYPE", "");
    }

    /**
     * Booleans are kept as the strings true or false. The boolean getters use Boolean.valueOf, so
     * any other stored text reads as false.
     */
    public void setFirstRowHeader(boolean isFirstRowHeader) {
        activityBean.setProperty("HAS_COLUMN_HEADER", String.valueOf(isFirstRowHeader));
    }

    public boolean isFirstRowHeader() {
        return Boolean.valueOf((String) activityBean.getProperty("HAS_COLUMN_HEADER",
                "false"));
    }

    /**
     * Holds the names of the selected output columns. getDefaultOutputColumns matches these names
     * against the DATASET_COLUMNS details.
     */
    public void setColumns(String[] columns) {
        activityBean.setProperty("COLUMNS", columns);
    }

    public String[] getColumns() {
        return (String[]) activityBean.getProperty("COLUMNS");
    }

    public void setColumnInfos(ColumnBean[] columnBeans) {
        activityBean.setProperty("DATASET_COLUMNS", columnBeans);
    }

    public ColumnBean[] getColumnInfos() {
        return (ColumnBean[]) activityBean.getProperty("DATASET_COLUMNS", new ColumnBean[0]);
    }

    /**
     * Turning the file set off wipes DIR, INCLUDE_SUB_DIR, SKIP_INVALID_FILE, SORT_BY and
     * SORT_TYPE. If it is turned back on, those settings must be set again.
     */
    public void setFileSetEnabled(boolean isFileSetEnabled) {
        activityBean.setProperty("ENABLE_FILESET", String.valueOf(isFileSetEnabled));
        if (!isFileSetEnabled) {
            activityBean.setProperty("DIR", null);
            activityBean.setProperty("INCLUDE_SUB_DIR", null);
            activityBean.setProperty("SKIP_INVALID_FILE", null);
            activityBean.setProperty("SORT_BY", null);
            activityBean.setProperty("SORT_TYPE", null);
        }
    }

    public boolean isFileSetEnabled() {
        return Boolean.valueOf((String) activityBean.getProperty("ENABLE_FILESET", "false"));
    }

    public void setDir(String dir) {
        activityBean.setProperty("DIR", dir);
    }

    public String getDir() {
        return (String) activityBean.getProperty("DIR", "");
    }

    public void setIncludeSubDir(boolean includingSubDir) {
        activityBean.setProperty("INCLUDE_SUB_DIR", String.valueOf(includingSubDir));
    }

    public boolean isIncludeSubDir() {
        return Boolean.valueOf((String) activityBean.getProperty("INCLUDE_SUB_DIR", "false"));
    }

    public void setSkipInvalidFile(boolean skippingInvalidFile) {
        activityBean.setProperty("SKIP_INVALID_FILE", String.valueOf(skippingInvalidFile));
    }

    public boolean isSkipInvalidFile() {
        return Boolean.valueOf((String) activityBean.getProperty("SKIP_INVALID_FILE",
                "false"));
    }

    /**
     * Index 1 stores NONE, 2 stores NAME and 3 stores MODIFY_TIME. Any other index keeps the
     * current SORT_BY value.
     */
    public void setSortPattern(int index) {
        String pattern = null;
        switch (index) {
            case 1:
                pattern = "NONE";
                break;
            case 2:
                pattern = "NAME";
                break;
            case 3:
                pattern = "MODIFY_TIME";
                break;
        }
        if (pattern != null) {
            activityBean.setProperty("SORT_BY", pattern);
        }
    }

    public String getSortPattern() {
        // Unset reads as NONE, and an unset sort type below reads as ASC.
        return (String) activityBean.getProperty("SORT_BY", "NONE");
    }

    public void setSortType(String sortType) {
        activityBean.setProperty("SORT_TYPE", sortType);
    }

    public String getSortType() {
        return (String) activityBean.getProperty("SORT_TYPE", "ASC");
    }

    public void setFileFilters(FileFilterBean[] fileFilterBeans) {
        activityBean.setProperty("FILTERS", fileFilterBeans);
    }

    public FileFilterBean[] getFileFilters() {
        return (FileFilterBean[]) activityBean
                .getProperty("FILTERS", new FileFilterBean[0]);
    }

    /**
     * Builds an array one slot longer, copies the existing filters into it and puts the new filter
     * last. A null current array gives a one-element array. The result is stored as a new FILTERS
     * array.
     */
    public void addFilterBean(FileFilterBean fileFilterBean) {
        FileFilterBean[] oldBeans = getFileFilters();
        FileFilterBean[] newBeans = new FileFilterBean[oldBeans == null ? 1 : oldBeans.length + 1];

        if (oldBeans != null)
            System.arraycopy(oldBeans, 0, newBeans, 0, oldBeans.length);
        newBeans[newBeans.length - 1] = fileFilterBean;

        setFileFilters(newBeans);
    }

    /**
     * The index is 1-based. With filters [a, b, c] and index 2, newBeans gets length 2. The first
     * copy takes a, the second copies c into slot 1, and b is returned. The method throws when
     * there are no filters or when the index is greater than the count.
     */
    public FileFilterBean removeFilterBean(int index) {
        FileFilterBean[] oldBeans = getFileFilters();
        if (oldBeans == null || oldBeans.length < index) {
            throw new ArrayIndexOutOfBoundsException("max index is " + (oldBeans == null ? 0 : oldBeans.length));
        }

        FileFilterBean[] newBeans = new FileFilterBean[oldBeans.length - 1];
        System.arraycopy(oldBeans, 0, newBeans, 0, index - 1);
        System.arraycopy(oldBeans, index, newBeans, index - 1, oldBeans.length - index);

        setFileFilters(newBeans);

        return oldBeans[index - 1];
    }

    /**
     * Policies outside NONE to ADD_SUFFIX, that is 0 to 5, are ignored without a message. Each
     * accepted policy clears the companion setting it does not use. NONE clears both, copy, move
     * and create clear the prefix/suffix, and ADD_PREFIX or ADD_SUFFIX clear the destination
     * directory. For example, policy 4 stores 4 and clears DEST_DIRECTORY_AFTER_SUCCEED.
     */
    public void setSucceedFilePolicy(int policy) {
        if (policy < FileOperationPolicy.NONE || policy > FileOperationPolicy.ADD_SUFFIX)
            return;

        activityBean.setProperty("AFTER_SUCCEED", String.valueOf(policy));
        if (policy == FileOperationPolicy.NONE) {
            activityBean.setProperty("DEST_DIRECTORY_AFTER_SUCCEED", null);
            activityBean.setProperty("PREFIX_SUFFIX_AFTER_SUCCEED", null);
        } else if (policy == FileOperationPolicy.COPY_FILE || policy == FileOperationPolicy.MOVE_FILE
                || policy == FileOperationPolicy.CREATE_FILE) {
            activityBean.setProperty("PREFIX_SUFFIX_AFTER_SUCCEED", null);
        } else {
            activityBean.setProperty("DEST_DIRECTORY_AFTER_SUCCEED", null);
        }
    }

    public int getSucceedFilePolicy() {
        // Unset reads as 0, which is FileOperationPolicy.NONE.
        return Integer.valueOf((String) activityBean.getProperty("AFTER_SUCCEED",
                String.valueOf(0)));
    }

    public void setDestDirectoryAfterSucceed(String directory) {
        activityBean.setProperty("DEST_DIRECTORY_AFTER_SUCCEED", directory);
    }

    public String getDestDirectoryAfterSucceed() {
        return (String) activityBean.getProperty("DEST_DIRECTORY_AFTER_SUCCEED", "");
    }

    public void setPrefixSuffixAfterSucceed(String affix) {
        activityBean.setProperty("PREFIX_SUFFIX_AFTER_SUCCEED", affix);
    }

    public String getPrefixSuffixAfterSucceed() {
        return (String) activityBean.getProperty("PREFIX_SUFFIX_AFTER_SUCCEED", "");
    }

    /**
     * Same rules as setSucceedFilePolicy, applied to the AFTER_FAILED keys. Values outside 0 to 5
     * are dropped, and the companion setting the policy does not use is cleared.
     */
    public void setFailedFilePolicy(int policy) {
        if (policy < FileOperationPolicy.NONE || policy > FileOperationPolicy.ADD_SUFFIX)
            return;

        activityBean.setProperty("AFTER_FAILED", String.valueOf(policy));
        if (policy == FileOperationPolicy.NONE) {
            activityBean.setProperty("DEST_DIRECTORY_AFTER_FAILED", null);
            activityBean.setProperty("PREFIX_SUFFIX_AFTER_FAILED", null);
        } else if (policy == FileOperationPolicy.COPY_FILE || policy == FileOperationPolicy.MOVE_FILE
                || policy == FileOperationPolicy.CREATE_FILE) {
            activityBean.setProperty("PREFIX_SUFFIX_AFTER_FAILED", null);
        } else {
            activityBean.setProperty("DEST_DIRECTORY_AFTER_FAILED", null);
        }
    }

    public int getFailedFilePolicy() {
        // Unset reads as 0, meaning no action is taken on a failed file.
        return Integer.valueOf((String) activityBean.getProperty("AFTER_FAILED",
                String.valueOf(0)));
    }

    public void setDestDirectoryAfterFailed(String directory) {
        activityBean.setProperty("DEST_DIRECTORY_AFTER_FAILED", directory);
    }

    public String getDestDirectoryAfterFailed() {
        return (String) activityBean.getProperty("DEST_DIRECTORY_AFTER_FAILED", "");
    }

    public void setPrefixSuffixAfterFailed(String affix) {
        activityBean.setProperty("PREFIX_SUFFIX_AFTER_FAILED", affix);
    }

    public String getPrefixSuffixAfterFailed() {
        return (String) activityBean.getProperty("PREFIX_SUFFIX_AFTER_FAILED", "");
    }

    /**
     * Needs the node to belong to a flow whose project has a connection. Every parameter is sent
     * as a string, including defaults such as GBK charset and file source id -1 when nothing is
     * set. The server's column-info endpoint replies with a list of ColumnBean, which is returned
     * as an array.
     */
    public ColumnBean[] getTxtFileColumns() {
        Connection connection = flow.getProject().getConnection();

        Map<String, String> params = new HashMap<String, String>();
        params.put("activityType", activityBean.getType());
        params.put("filePath", getFilePath());
        params.put("charset", getCharset());
        params.put("rowSeparator", getRowSeparator());
        params.put("columnSeparator", getColumnSeparator());
        params.put("textQuote", getTextQuote());
        params.put("compressType", getCompressType());
        params.put("hasColumnHeader", String.valueOf(isFirstRowHeader()));
        params.put("flowId", String.valueOf(activityBean.getFlowId()));
        params.put("fileSourceId", String.valueOf(getFileSourceId()));

        List<ColumnBean> columnList = connection.postList("/api/activity/columnsInfo", params, ColumnBean.class);
        return columnList.toArray(new ColumnBean[columnList.size()]);
    }

    /**
     * Integer codes stored under AFTER_SUCCEED and AFTER_FAILED. The policy setters accept only
     * the contiguous range NONE to ADD_SUFFIX.
     */
    public static class FileOperationPolicy {
        public static final int NONE = 0;
        public static final int COPY_FILE = 1;
        public static final int MOVE_FILE = 2;
        public static final int CREATE_FILE = 3;
        public static final int ADD_PREFIX = 4;
        public static final int ADD_SUFFIX = 5;
    }

    @Override
    public ColumnBean[] getDefaultOutputColumns() {
        ColumnBean[] columns;
        String[] columnsNames =
            (String[]) activityBean.getProperty("COLUMNS", new String[0]);

        ColumnBean[] cs = (ColumnBean[]) activityBean
            .getProperty("DATASET_COLUMNS", new ColumnBean[0]);

        List<ColumnBean> list = new ArrayList<>(columnsNames.length);
        List<Integer> indexList = new ArrayList<>();

        for (String name : columnsNames) {
            int index = -1;
            for (ColumnBean c : cs) {
                index++;
                if (c.getName().equalsIgnoreCase(name)) {
                    list.add(c);
                    indexList.add(Integer.valueOf(index));
                    break;
                }
            }
        }

        columns = list.toArray(new ColumnBean[list.size()]);

        return columns;
    }

}
