/*
 * Records the settings of a maxcompute read step as named properties on the inherited
 * activityBean: a data set id, a tunnel endpoint and a partition, each stored under a fixed key
 * and read back with a cast. The first constructor stamps a new bean with the transformation's id,
 * type and display name; the second wraps an existing one.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Transformation;

public class MaxcomputeSourceNode extends DataFlowNode {
    public MaxcomputeSourceNode(Transformation transformation) {
        super(transformation);
        this.activityBean.setFlowId(transformation.getTransformationBean().getId());
        this.activityBean.setType("maxcomputeSource");
        this.activityBean.setName("maxcompute读取");
    }

    public MaxcomputeSourceNode(ActivityBean activityBean, Transformation transformation) {
        super(activityBean, transformation);
    }

    public void setDataSetId(long dataSetId) {
        this.activityBean.setProperty("DATASET_ID", dataSetId);
    }

    public long getDataSetId() {
        // Throws NullPointerException if the property holds null.
        return ((Long) this.activityBean.getProperty("DATASET_ID")).longValue();
    }

    public void setTunnelEndPoint(String tunnelEndpoint) {
        this.activityBean.setProperty("TUNNEL_ENDPOINT", tunnelEndpoint);
    }

    public String getTunnelEndPoint() {
        return (String) this.activityBean.getProperty("TUNNEL_ENDPOINT");
    }

    public void setPartition(String partition) {
        this.activityBean.setProperty("PARTITION", partition);
    }

    public String getPartition() {
        return (String) this.activityBean.getProperty("PARTITION");
    }
}
