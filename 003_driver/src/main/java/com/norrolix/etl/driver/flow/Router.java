package com.norrolix.etl.driver.flow;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Flow;

public class Router extends GraphCell{
	protected CommonNode sourceNode;
	protected CommonNode targetNode;
	public Router(ActivityBean activityBean,Flow par) {
		super(activityBean,par);
	}
	/**
	 * @return the sourceNode
	 */
	public CommonNode getSourceNode() {
		return sourceNode;
	}
	/**
	 * @param sourceNode the sourceNode to set
	 */
	public void setSourceNode(CommonNode sourceNode) {
		this.sourceNode = sourceNode;
	}
	/**
	 * @return the targetNode
	 */
	public CommonNode getTargetNode() {
		return targetNode;
	}
	/**
	 * @param targetNode the targetNode to set
	 */
	public void setTargetNode(CommonNode targetNode) {
		this.targetNode = targetNode;
	}
	
}
