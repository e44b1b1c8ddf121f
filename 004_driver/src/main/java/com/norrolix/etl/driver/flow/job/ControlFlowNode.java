/*
 * Wraps an activity bean as a control-flow step of a job and keeps its run policy under the
 * property key RUN_POLICY_TYPE.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;
import com.norrolix.etl.driver.flow.CommonNode;

/**
 * 控制流节点
 */
public class ControlFlowNode extends CommonNode {

    /**
     * Passes null as the activity bean to CommonNode; each subclass's job-only constructor then
     * sets flow id, type and name on the inherited activityBean right after this call.
     */
    public ControlFlowNode(Job job) {
        super(null, job);
    }

    public ControlFlowNode(ActivityBean activityBean, Job job) {
        super(activityBean, job);
    }

    /**
     * 设置控制流运行策略
     * @param runPolicy control execute policy
     */
    public void setRunPolicy(String runPolicy) {
        // The string is stored as given, so getRunPolicy returns exactly it, or "" when it was
        // never set.
        activityBean.setProperty("RUN_POLICY_TYPE", runPolicy);
    }

    /**
     * 获取当前ETL控制流的运行策略
     * @return current control execute policy
     */
    public String getRunPolicy() { return (String) activityBean.getProperty("RUN_POLICY_TYPE", ""); }
}
