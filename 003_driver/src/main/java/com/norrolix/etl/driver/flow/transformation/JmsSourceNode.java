/*
 * Describes a JMS source step whose settings, such as the data set id, selected columns, timeout,
 * durability, persistent topic id and auto-create, are stored as named properties on the shared
 * activityBean. getDefaultOutputColumns fetches the data set through the project's
 * DataSourceService and returns its columns that appear in the selection. The result is empty when
 * no data set is set or none is found.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.DataSourceService;
import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ColumnBean;
import com.norrolix.etl.api.model.datasource.DataSetBean;
import com.norrolix.etl.driver.Transformation;

import java.util.ArrayList;
import java.util.List;

public class JmsSourceNode extends DataFlowNode {
    public JmsSourceNode(Transformation transformation) {
        super(transformation);
        this.activityBean = new ActivityBean("JMS", "jmsSource");
        activityBean.setFlowId(transformation.getFlowBean().getId());
    }

    public JmsSourceNode(ActivityBean activityBean, Transformation transformation) {
        super(activityBean, transformation);
    }

    public void setJMSSourceId(long jmsSourceId) {
        activityBean.setProperty("DATASET_ID", jmsSourceId);
    }

    public long getJMSSourceId() {
        return (Long) activityBean.getProperty("DATASET_ID", -1L);
    }

    public void setSelectedColumns(String[] selectedColumns) {
        activityBean.setProperty("COLUMNS", selectedColumns);
    }

    public String[] getSelectedColumns() {
        return (String[]) activityBean.getProperty("COLUMNS", new String[0]);
    }

    /**
     * The timeout is kept as a decimal string, for example 15 becomes "15", and getTimeOut parses
     * it back to an int.
     */
    public void setTimeOut(int time) {
        activityBean.setProperty("TIME_OUT", String.valueOf(time));
    }

    public int getTimeOut() {
        return Integer.parseInt((String) activityBean.getProperty("TIME_OUT"));
    }

    public void setDurable(boolean durable) {
        activityBean.setProperty("DURABLE", durable);
    }

    public boolean isDurable() {
        return (Boolean) activityBean.getProperty("DURABLE");
    }

    public void setPersistentTopicId(String persistentTopicId) {
        activityBean.setProperty("PERSISTENT_TOPIC_ID", persistentTopicId);
    }

    public String getPersistentTopicId() {
        return (String) activityBean.getProperty("PERSISTENT_TOPIC_ID");
    }

    public void setAutoCreate(boolean autoCreate) {
        activityBean.setProperty("AUTO_CREATE", autoCreate);
    }

    public boolean isAutoCreate() {
        return (Boolean) activityBean.getProperty("AUTO_CREATE");
    }

    @Override
    public ColumnBean[] getDefaultOutputColumns() {
        DataSourceService service = (DataSourceService) getFlow().getProject().getConnection()
                .getService("DataSourceService");
        Long dataSetId = (Long) activityBean.getProperty("DATASET_ID");
        // Both an absent property and -1, the value getJMSSourceId reports when unset, mean no
        // data set, so no lookup happens.
        if (dataSetId == null || dataSetId == -1L)
            return new ColumnBean[0];
        String[] columnNames = (String[]) activityBean.getProperty("COLUMNS", new String[0]);
        DataSetBean dataSetBean = service.findDataSet(dataSetId, activityBean);
        if (dataSetBean == null)
            return new ColumnBean[0];
        ColumnBean[] columns = dataSetBean.getColumns();
        List<ColumnBean> list = new ArrayList<ColumnBean>();
        // Matches names ignoring case and keeps data set order: columns [Id, Msg, Ts] with COLUMNS
        // ["ts", "ID"] give [Id, Ts]; the break adds each column once even if its name repeats in
        // COLUMNS.
        for (ColumnBean col : columns) {
            for (String colName : columnNames) {
                if (col.getName().equalsIgnoreCase(colName)) {
                    list.add(col);
                    break;
                }
            }
        }
        return list.toArray(new ColumnBean[list.size()]);
    }
}
