/*
 * Configures a DM7 bulk-load step, storing every option in the activity bean's property map.
 * Setting the dataset id or the selected column names recomputes UNSELECTED_COLUMNS: the dataset's
 * columns are looked up through the project's DataSourceService and compared against the
 * selection. Numeric options are stored as decimal strings and parsed back by their getters. Flags
 * default to false when unset. The default output columns are taken from whichever node feeds the
 * first valid input.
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

public class DM7FastLoadNode extends DataFlowNode
{
	public  DM7FastLoadNode(Transformation flow)
    {
		super(flow);
		activityBean = new ActivityBean("DM7快速装载", "DM7Bcp");
	  activityBean.setFlowId(flow.getFlowBean().getId());
    }
  
    public DM7FastLoadNode(ActivityBean ab, Transformation trans)
    {
             super(ab, trans);
    }

    /**
     * Recomputing after either setter means the unselected list is produced by whichever of
     * setDataSetId and setSelectedColumns runs second, because the recompute returns early until
     * both values are present.
     */
    public void setDataSetId(long id)
    {
             activityBean.setProperty("DATASET_ID", Long.valueOf(id));
             setUnselectedColumns();
    }

    public long getDataSetId() {
             return ((Long)activityBean.getProperty("DATASET_ID", Long.valueOf(-1L))).longValue();
    }

    public void setSelectedColumns(String[] columnNames)
    {
             activityBean.setProperty("COLUMNS", columnNames);
             setUnselectedColumns();
    }

    public String[] getSelectedColumns() {
      return (String[])activityBean.getProperty("COLUMNS", new String[0]);
    }

    /**
     * Without a dataset id (-1) or with no selected columns it returns early, leaving any earlier
     * UNSELECTED_COLUMNS value in place.
     */
    private void setUnselectedColumns() {
             long dataSetId = getDataSetId();
             if (dataSetId == -1L) {
               return;
             }
             String[] currentColumns = getSelectedColumns();
             if ((currentColumns == null) || (currentColumns.length == 0)) {
               return;
             }
             // The service is reached through flow, project and connection, so this only works
             // once the node belongs to a flow whose project has a connection.
             DataSourceService dss = (DataSourceService)getFlow().getProject()
                           .getConnection().getService("DataSourceService");
             DataSetBean dsb = dss.findDataSet(dataSetId);

             List<String> unselectedColumns = new ArrayList<String>(0);
             ColumnBean[] cbs = dsb.getColumns();
             // Names are matched case-insensitively but stored in the dataset's own spelling. For
             // example, dataset columns A, B, C with selection "a", "c" give UNSELECTED_COLUMNS =
             // ["B"].
             for (int i = 0; i < cbs.length; i++) {
               String dataSetColumn = cbs[i].getName();
               boolean isMatch = false;
               for (int j = 0; j < currentColumns.length; j++) {
                 if (currentColumns[j].equalsIgnoreCase(dataSetColumn))
                 {
                   isMatch = true;
                   break;
                 }
               }
               if (!isMatch)
                 unselectedColumns.add(dataSetColumn);
             }
             activityBean.setProperty("UNSELECTED_COLUMNS",   unselectedColumns.toArray(new String[unselectedColumns.size()]));
    }

    public void setCustomBatchCount(boolean custom) {
             activityBean.setProperty("CUSTOM_BATCH_ROW_COUNT", Boolean.valueOf(custom));
    }

    public boolean isCustomBatchCount() {
             return ((Boolean)activityBean.getProperty("CUSTOM_BATCH_ROW_COUNT", Boolean.valueOf(false))).booleanValue();
    }

    /**
     * Stored as a string, and getBatchCount parses it back with Integer.parseInt.
     */
    public void setBatchCount(int batchCount) {
             activityBean.setProperty("BATCH_ROW_COUNT", String.valueOf(batchCount));
    }

    public int getBatchCount() {
             return Integer.parseInt((String)activityBean.getProperty("BATCH_ROW_COUNT"));
    }

    public void setIdentityInsert(boolean identityInsert) {
             activityBean.setProperty("IDENTITY_INSERT", Boolean.valueOf(identityInsert));
    }

    public boolean isIdentityInsert() {
      return ((Boolean)activityBean.getProperty("IDENTITY_INSERT", Boolean.valueOf(false))).booleanValue();
    }

    public boolean isAutoCreateTable()
    {
             return ((Boolean)activityBean.getProperty("AUTO_CREATE_TABLE", Boolean.valueOf(false))).booleanValue();
    }

    public void setAutoCreateTable(boolean autoCreateTable)
    {
             activityBean.setProperty("AUTO_CREATE_TABLE", Boolean.valueOf(autoCreateTable));
    }

    public void setAutoPartition(boolean autoPartition)
    {
             activityBean.setProperty("AUTO_PARTITION", Boolean.valueOf(autoPartition));
    }

    public boolean isAutoPartition()
    {
             return ((Boolean)activityBean.getProperty("AUTO_PARTITION", Boolean.valueOf(false))).booleanValue();
    }

    public void setPartitionSize(int size)
    {
             activityBean.setProperty("PARTITION_SIZE", String.valueOf(size));
    }

    /**
     * An unset size reads as the string "-1", which parses to -1.
     */
    public int getPartitionSize()
    {
             return Integer.parseInt((String)activityBean.getProperty("PARTITION_SIZE", "-1"));
    }

    public void setAutoGenPartitionId(boolean autoGenId)
    {
             activityBean.setProperty("AUTO_PARTITION_ID", Boolean.valueOf(autoGenId));
    }

    public boolean isAutoGenPartitionId()
    {
             return ((Boolean)activityBean.getProperty("AUTO_PARTITION_ID", Boolean.valueOf(false))).booleanValue();
    }

    public void setStartPartitionId(int id)
    {
             activityBean.setProperty("PARTITION_NUMBER", String.valueOf(id));
    }

    /**
     * The start id is kept under PARTITION_NUMBER and also reads as -1 when unset.
     */
    public int getStartPartitionId()
    {
             return Integer.parseInt((String)activityBean.getProperty("PARTITION_NUMBER", "-1"));
    }

    public void setErrorFilePath(String errorFilePath)
    {
             activityBean.setProperty("BAD_FILE", errorFilePath);
    }

    public String getErrorFilePath()
    {
             return (String)activityBean.getProperty("BAD_FILE");
    }

    /**
     * Only the first valid input router is consulted, and any others are ignored. Its source node
     * reports the columns it sends along that router, and with no valid inputs the result is an
     * empty array.
     */
    public ColumnBean[] getDefaultOutputColumns()
    {
             List<Router> inputs = getValidInputs();
             if ((inputs == null) || (inputs.isEmpty())) {
               return new ColumnBean[0];
             }
             Router r = inputs.get(0);

             DataFlowNode prev = (DataFlowNode)r.getSourceNode();
             return prev.getOutputColumns(r);
    }
}
