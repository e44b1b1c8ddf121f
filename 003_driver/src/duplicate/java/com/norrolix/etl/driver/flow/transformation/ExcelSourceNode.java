/*
 * Describes an Excel file source step in a data flow by storing its settings as named properties
 * on the shared activityBean. The properties cover the data set id, selected columns, file source
 * type, path, file sets and the success and error file policies. getDefaultOutputColumns combines
 * the DATASET_ID and COLUMNS properties with the data set fetched through the project's
 * DataSourceService to decide which columns the node emits. An absent data set id, or a lookup
 * that finds nothing, yields an empty column array.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.DataSetBean;
import com.norrolix.etl.api.model.FilePolicyBean;
import com.norrolix.etl.api.model.FileSetBean;
import com.norrolix.etl.driver.Transformation;

import java.util.ArrayList;
import java.util.List;

public class ExcelSourceNode extends DataFlowNode {

    /**
     * A node built from scratch gets a new ActivityBean tied to the owning transformation's flow
     * id; the other constructor wraps a bean that already exists.
     */
    public ExcelSourceNode(Transformation transformation) {
        super(transformation);
        this.activityBean = new ActivityBean("Excel文件", "excelSource");
        activityBean.setFlowId(transformation.getFlowBean().getId());
    }

    public ExcelSourceNode(ActivityBean activityBean, Transformation transformation) {
        super(activityBean, transformation);
    }

    public void setExcelSourceId(long excelSourceId) {
        activityBean.setProperty("DATASET_ID", excelSourceId);
    }

    /**
     * Returns -1 when DATASET_ID was never set; setExcelSourceId boxes its long argument to a
     * Long, which this cast expects.
     */
    public long getExcelSourceId() {
        return (Long) activityBean.getProperty("DATASET_ID", -1L);
    }

    public void setSelectedColumns(String[] selectedColumns) {
        activityBean.setProperty("COLUMNS", selectedColumns);
    }

    public String[] getSelectedColumns() {
        return (String[]) activityBean.getProperty("COLUMNS", new String[0]);
    }

    public void setFileSourceType(String fileSourceType) {
        activityBean.setProperty("FILE_SOURCE_TYPE", fileSourceType);
    }

    public String getFileSourceType() {
        return (String) activityBean.getProperty("FILE_SOURCE_TYPE");
    }

    public void setFilePath(String filePath) {
        activityBean.setProperty("FILE_PATH", filePath);
    }

    public String getFilePath() {
        return (String) activityBean.getProperty("FILE_PATH");
    }

    public void setFileSets(FileSetBean[] fileSets) {
        activityBean.setProperty("FILE_SET", fileSets);
    }

    public FileSetBean[] getFileSets() {
        return (FileSetBean[]) activityBean.getProperty("FILE_SET");
    }

    public void setSuccessFilePolicy(FilePolicyBean fp) {
        activityBean.setProperty("SUCCESS_FILE_POLICY", fp);
    }

    public FilePolicyBean getSuccessFilePolicy() {
        return (FilePolicyBean) activityBean.getProperty("SUCCESS_FILE_POLICY");
    }

    public void setErrorFilePolicy(FilePolicyBean fp) {
        activityBean.setProperty("ERROR_FILE_POLICY", fp);
    }

    public FilePolicyBean getErrorFilePolicy() {
        return (FilePolicyBean) activityBean.getProperty("ERROR_FILE_POLICY");
    }

    @Override
    public ColumnBean[] getDefaultOutputColumns() {
        // Only an absent DATASET_ID skips the lookup; any stored value, -1 included, is passed to
        // findDataSet together with the activity bean.
        Long dataSetId = (Long) activityBean.getProperty("DATASET_ID");
        if (dataSetId != null) {
            String[] columnNames = (String[]) activityBean.getProperty("COLUMNS", new String[0]);
            DataSourceService service = (DataSourceService) getFlow().getProject().getConnection()
                    .getService("DataSourceService");
            DataSetBean dataSetBean = service.findDataSet(dataSetId, activityBean);
            if (dataSetBean == null)
                return new ColumnBean[0];

            ColumnBean[] columns = dataSetBean.getColumns();
            List<ColumnBean> list = new ArrayList<ColumnBean>();
            // Keeps data set columns whose names match a selected name ignoring case, in data set
            // order: columns [ID, Name, Age] with COLUMNS ["name", "id"] give [ID, Name]. The
            // inner break means a name repeated in COLUMNS still adds its column once.
            for (ColumnBean col : columns) {
                for (String colName : columnNames) {
                    if (col.getName().equalsIgnoreCase(colName)) {
                        list.add(col);
                        break;
                    }
                }
            }
            return list.toArray(new ColumnBean[list.size()]);
        } else {
            return new ColumnBean[0];
        }
    }
}
