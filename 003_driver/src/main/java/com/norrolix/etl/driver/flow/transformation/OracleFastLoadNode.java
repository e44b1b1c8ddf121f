/*
 * Describes a fast bulk-load step into an Oracle table, keeping every setting as a named property
 * on the shared activityBean. These cover the target data set, batch row count, identity insert,
 * automatic table creation, partitioning and the bad-row file path. Setting the data set id also
 * stores UNSELECTED_COLUMNS, the data set columns absent from the current selection, fetched
 * through the project's DataSourceService. Numeric settings are stored as strings and parsed on
 * read, and flags are stored as Boolean and read with a default of false. Output columns are
 * passed through unchanged from the first valid upstream connection.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.driver.Transformation;
import com.norrolix.etl.driver.flow.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * The suppressed warnings cover the raw List and ArrayList used in setUnselectedColumns and
 * getDefaultOutputColumns.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class OracleFastLoadNode extends DataFlowNode {
    public OracleFastLoadNode(Transformation transformation) {
        super(transformation);

        this.activityBean = new ActivityBean("Oracle快速装载", "OracleBcp");
        activityBean.setFlowId(transformation.getFlowBean().getId());
    }

    public OracleFastLoadNode(ActivityBean activityBean, Transformation transformation) {
        super(activityBean, transformation);
    }

    // The recompute reads COLUMNS as it stands at this moment, so the selection must already be in
    // place for UNSELECTED_COLUMNS to be filled.
    public void setDataSetId(long dataSetId) {
        activityBean.setProperty("DATASET_ID", dataSetId);
        setUnselectedColumns();
    }

    public String[] getSelectedColumns() {
        return (String[]) activityBean.getProperty("COLUMNS", new String[0]);
    }

    // Returns early, leaving any earlier UNSELECTED_COLUMNS as is, when the id is -1 or nothing is
    // selected. Otherwise it collects each data set column whose name matches no selected name
    // ignoring case: columns [ID, Name, Age] with selection ["age", "id"] store [Name].
    private void setUnselectedColumns() {
        long dataSetId = getDataSetId();
        if (dataSetId == -1)
            return;

        String[] selectedColumns = getSelectedColumns();
        if (selectedColumns == null || selectedColumns.length == 0)
            return;

        DataSourceService service = (DataSourceService) getFlow().getProject().getConnection()
                .getService("DataSourceService");
        DataSetBean dataSetBean = service.findDataSet(dataSetId);

        List unselectedColumns = new ArrayList(0);
        ColumnBean[] datasetColumns = dataSetBean.getColumns();
        for (int i = 0; i < datasetColumns.length; i++) {
            String dataSetColumn = datasetColumns[i].getName();
            boolean found = false;
            for (int j = 0; j < selectedColumns.length; j++) {
                if (selectedColumns[j].equalsIgnoreCase(dataSetColumn)) {
                    found = true;
                    break;
                }
            }
            if (!found)
                unselectedColumns.add(dataSetColumn);
        }
        activityBean.setProperty("UNSELECTED_COLUMNS",
                unselectedColumns.toArray(new String[unselectedColumns.size()]));
    }

    public long getDataSetId() {
        return (Long) activityBean.getProperty("DATASET_ID", -1L);
    }

    // The flag is stored as a Boolean; isCustomBatchCount reports false until it has been set.
    public void setCustomBatchCount(boolean customBatchCount) {
        activityBean.setProperty("CUSTOM_BATCH_ROW_COUNT", Boolean.valueOf(customBatchCount));
    }

    public boolean isCustomBatchCount() {
        return (Boolean) activityBean.getProperty("CUSTOM_BATCH_ROW_COUNT",
                Boolean.valueOf(false));
    }

    // Stored as a decimal string; getBatchCount supplies no default and parses whatever string is
    // stored.
    public void setBatchCount(int batchCount) {
        activityBean.setProperty("BATCH_ROW_COUNT", String.valueOf(batchCount));
    }

    public int getBatchCount() {
        return Integer.parseInt((String) activityBean.getProperty("BATCH_ROW_COUNT"));
    }

    public void setIdentityInsert(boolean identityInsert) {
        activityBean.setProperty("IDENTITY_INSERT", Boolean.valueOf(identityInsert));
    }

    public boolean isIdentityInsert() {
        return ((Boolean) activityBean.getProperty("IDENTITY_INSERT", Boolean.valueOf(false)))
                .booleanValue();
    }

    public boolean isAutoCreateTable() {
        Boolean block = (Boolean) activityBean.getProperty("AUTO_CREATE_TABLE", Boolean.valueOf(false));
        return block.booleanValue();
    }

    public void setAutoCreateTable(boolean autoCreateTable) {
        activityBean.setProperty("AUTO_CREATE_TABLE", Boolean.valueOf(autoCreateTable));
    }

    public void setAutoPartition(boolean autoPartition) {
        activityBean.setProperty("AUTO_PARTITION", Boolean.valueOf(autoPartition));
    }

    public boolean isAutoPartition() {
        return (Boolean) activityBean.getProperty("AUTO_PARTITION", Boolean.valueOf(false));
    }

    public void setPartitionSize(int partitionSize) {
        activityBean.setProperty("PARTITION_SIZE", String.valueOf(partitionSize));
    }

    // An unset partition size reads as -1 because the default "-1" is parsed like a stored value.
    public int getPartitionSize() {
        return Integer.parseInt((String) activityBean
                .getProperty("PARTITION_SIZE", "-1"));
    }

    public void setAutoGenPartitionId(boolean autoGenPartitionId) {
        activityBean.setProperty("AUTO_PARTITION_ID", Boolean.valueOf(autoGenPartitionId));
    }

    public boolean isAutoGenPartitionId() {
        return (Boolean) activityBean.getProperty("AUTO_PARTITION_ID",
                Boolean.valueOf(false));
    }

    public void setStartPartitionId(int startPartitionId) {
        activityBean.setProperty("PARTITION_NUMBER", String.valueOf(startPartitionId));
    }

    // An unset start partition id likewise parses the default "-1" and returns -1.
    public int getStartPartitionId() {
        return Integer.parseInt((String) activityBean
                .getProperty("PARTITION_NUMBER", "-1"));
    }

    public void setErrorFilePath(String filePath) {
        activityBean.setProperty("BAD_FILE", filePath);
    }

    public String getErrorFilePath() {
        return (String) activityBean.getProperty("BAD_FILE");
    }

    @Override
    public ColumnBean[] getDefaultOutputColumns() {
        // A loader emits what it receives: the source node of the first valid input router
        // supplies the columns for that router, and no valid input gives an empty array.
        List inputs = getValidInputs();
        if (inputs == null || inputs.isEmpty())
            return new ColumnBean[0];

        Router input = (Router) inputs.get(0);
        return ((DataFlowNode) input.getSourceNode()).getOutputColumns(input);
    }
}
