/*
 * Describes a JMS destination step whose settings live as properties on the shared activityBean:
 * data set id, timeout, auto-create, persistence and selected columns. Changing the selection also
 * stores UNSELECTED_COLUMNS, the data set columns left out, looked up through the project's
 * DataSourceService. The node's output columns are not taken from its data set but passed through
 * from its first valid upstream connection.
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

public class JmsDestinationNode extends DataFlowNode {
    public JmsDestinationNode(Transformation transformation) {
        super(transformation);
        this.activityBean = new ActivityBean("JMS", "jmsDestination");
        activityBean.setFlowId(transformation.getFlowBean().getId());
    }

    public JmsDestinationNode(ActivityBean activityBean, Transformation transformation) {
        super(activityBean, transformation);
    }

    public void setJMSSourceId(long jmsSourceId) {
        activityBean.setProperty("DATASET_ID", jmsSourceId);
    }

    public long getJMSSourceId() {
        return (Long) activityBean.getProperty("DATASET_ID", -1L);
    }

    /**
     * The timeout is kept as a decimal string, so 30 is stored as "30" and getTimeOut parses it
     * back.
     */
    public void setTimeOut(int time) {
        activityBean.setProperty("TIME_OUT", String.valueOf(time));
    }

    public int getTimeOut() {
        return Integer.parseInt((String) activityBean.getProperty("TIME_OUT"));
    }

    public void setAutoCreate(boolean autoCreate) {
        activityBean.setProperty("AUTO_CREATE", autoCreate);
    }

    public boolean isAutoCreate() {
        return (Boolean) activityBean.getProperty("AUTO_CREATE");
    }

    public void setPersistent(boolean durable) {
        activityBean.setProperty("PERSISTENT", durable);
    }

    public boolean isPersistent() {
        return (Boolean) activityBean.getProperty("PERSISTENT");
    }

    /**
     * UNSELECTED_COLUMNS is refreshed only here, so the data set id should be set before the
     * selection; setJMSSourceId alone does not recompute it.
     */
    public void setSelectedColumns(String[] columnNames) {
        activityBean.setProperty("COLUMNS", columnNames);
        setUnselectedColumns();
    }

    /**
     * Returns early, keeping any earlier UNSELECTED_COLUMNS, when no data set id is set or the
     * selection is null or empty. Otherwise it stores every data set column with no
     * case-insensitive match in the selection: columns [ID, Name, Age] with selection ["name"]
     * store [ID, Age].
     */
    private void setUnselectedColumns() {
        long dataSetId = getJMSSourceId();
        if (dataSetId == -1)
            return;

        String[] selectedColumns = getSelectedColumns();
        if (selectedColumns == null || selectedColumns.length == 0)
            return;

        DataSourceService service = (DataSourceService) getFlow().getProject().getConnection()
                .getService("DataSourceService");
        DataSetBean dataSetBean = service.findDataSet(dataSetId);

        List<String> unselectedColumns = new ArrayList<String>(0);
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

    public String[] getSelectedColumns() {
        return (String[]) activityBean.getProperty("COLUMNS");
    }

    @Override
    public ColumnBean[] getDefaultOutputColumns() {
        // Reports whatever the source node of the first valid input router emits on that router,
        // or an empty array when there is no valid input.
        List<Router> list = getValidInputs();
        if (list == null || list.isEmpty())
            return new ColumnBean[0];
        else {
            Router router = list.get(0);
            DataFlowNode dfn = (DataFlowNode) router.getSourceNode();
            return dfn.getOutputColumns(router);
        }
    }
}
