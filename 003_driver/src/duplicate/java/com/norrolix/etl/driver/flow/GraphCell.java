/*
 * Base graph element that pairs an activity bean with its owning flow; the name accessors read and
 * write the bean's name directly.
 */
package com.norrolix.etl.driver.flow;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Flow;

public class GraphCell {
	/**
	 * Shared size constants; the minimum width equals the default width.
	 */
	public final static int MIN_WIDTH = 110;
	public static final int DEFAULT_HEIGHT = 48;
	public static final int DEFAULT_WIDTH = 110;

	protected ActivityBean activityBean;
	protected Flow flow;
	
	public GraphCell(ActivityBean activityBean,Flow flow){
		this.activityBean = activityBean;
		this.flow = flow;
	}
	
	//-------------------------------------------------------------------------------
	//
	//	基本属性
	//
	//-------------------------------------------------------------------------------
	public ActivityBean getActivityBean() {
		return activityBean;
	}
	
	public void setActivityBean(ActivityBean activityBean){
		this.activityBean = activityBean;
		// The new bean's "CONFIG_FLAG" property is dropped on every swap, so a bean set here never
		// keeps that flag.
		activityBean.getProperties().remove("CONFIG_FLAG");
	}
	
	public Flow getFlow(){
		return flow;
	}
	
	public String getName(){
		return activityBean.getName();
	}
	
	public void setName(String name){
		activityBean.setName(name);
	}
}
