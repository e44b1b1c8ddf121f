/*
 * Declares read access to flows: a flow and its activities by id, execution failure, the latest
 * execution id, and flow and activity run logs.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.api.model.ActivityRunLogBean;
import com.norrolix.etl.api.model.FlowBean;
import com.norrolix.etl.api.model.FlowRunLogBean;

import java.util.List;

public interface FlowService {
    FlowBean findFlow(long flowId);

    ActivityBean[] getActivities(long flowId);

    boolean isJobRunFails(long executeId);

    /**
     * Returns a boxed Long rather than a primitive, so callers should be ready for null.
     */
    Long getLatestFlowExecuteId(long jobFlowId);

    FlowRunLogBean getFlowRunLog(long jobFlowId, long flowExecuteId);

    List<ActivityRunLogBean> getActivityRunLogs(Long flowExecuteId);
}
