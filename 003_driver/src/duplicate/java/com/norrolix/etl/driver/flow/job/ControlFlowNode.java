/*
 * Node type whose settings are all stored as named properties on the activityBean inherited from
 * CommonNode. Each setter writes one key and each getter casts that key back. The single-argument
 * constructor leaves activityBean null, so a subclass must assign one before any accessor is
 * called.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;
import com.norrolix.etl.driver.flow.CommonNode;

/**
 * 
 * @description 任务信息 条件 和执行节点
 */
public class ControlFlowNode extends CommonNode {

	/**
	 * Passes null as the bean. Subclasses built through this constructor create their own
	 * ActivityBean right after calling super.
	 */
	public ControlFlowNode(Job job) {
		super(null, job);
	}

	public ControlFlowNode(ActivityBean activityBean, Job job) {
		super(activityBean, job);
	}
	 

	public void setRunPolicy(String runPolicy) {
		activityBean.setProperty("RUN_POLICY", runPolicy);
	}

	public String getRunPolicy() {
		return (String) activityBean.getProperty("RUN_POLICY");
	}

	public void setNodeVariable(boolean isNodeVariable) {
		activityBean.setProperty("USE_NODE_VARIABLE", isNodeVariable);
	}

	/**
	 * The cast unboxes, so a null stored value throws NullPointerException.
	 */
	public boolean getNodeVariable() {
		return (Boolean) activityBean.getProperty("USE_NODE_VARIABLE");
	}

	@Override
	public void setNodeVariableName(String nodeVariableName) {
		activityBean.setProperty("VARIABLE_NAME", nodeVariableName);
	}

	@Override
	public String getNodeVariableName() {
		return (String) activityBean.getProperty("VARIABLE_NAME");
	}

}
