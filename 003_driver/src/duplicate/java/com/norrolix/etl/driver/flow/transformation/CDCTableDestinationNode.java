/*
 * Node for a change-data-capture destination table: configuration lives as properties on its
 * ActivityBean, including the operation column name.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Transformation;

/**
 * 增量目的表
 *
 */
public class CDCTableDestinationNode extends TableDestinationNode {
	
	public CDCTableDestinationNode(Transformation transformation) {
		super(transformation);
		
		// A node created for a transformation gets its own bean, tied to that transformation's id
		// and typed tableDestinationForCDC.
		activityBean = new ActivityBean();
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("tableDestinationForCDC");
		activityBean.setName("增量表");
	}
	
	public CDCTableDestinationNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}
	
	public void setOptColumnName(String optColumnName) {
		activityBean.setProperty("OPT_COLUMN_NAME", optColumnName);
	}
	
	/**
	 * The cast requires that anything stored under OPT_COLUMN_NAME be a String.
	 */
	public String getOptColumnName() {
		return (String) activityBean.getProperty("OPT_COLUMN_NAME");
	}
}
