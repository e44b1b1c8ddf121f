/*
 * Router whose condition text is stored and read as the "EXPRESSION" property of its activity
 * bean, with no parsing here.
 */
package com.norrolix.etl.driver.flow;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Flow;

public class ConditionRouter  extends Router{
	public ConditionRouter(ActivityBean bean,Flow flow){
		super(bean,flow);
	}
	
	public void setCondition(String condition){
		activityBean.setProperty("EXPRESSION", condition);
	}
	
	public String getCondition(){
		return (String) activityBean.getProperty("EXPRESSION");
	}
}
