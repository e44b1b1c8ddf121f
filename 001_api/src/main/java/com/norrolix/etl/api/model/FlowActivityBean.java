/*
 * Groups one flow bean with the list of activity beans that belong to it. It lets both travel
 * together as a single object.
 */
package com.norrolix.etl.api.model;

import java.util.List;

/**
 * 
 * 流与活动的中间实体
 */

public class FlowActivityBean {
	
    private FlowBean flowBean;
    
    private List<ActivityBean> activityBeans;
    
    public FlowActivityBean(){
        
    }
    
    /**
     * Stores the given list reference directly. Later changes to that list are seen through
     * getActivityBeans.
     */
    public FlowActivityBean(FlowBean flowBean,List<ActivityBean> activityBeans){
        this.flowBean = flowBean;
        this.activityBeans = activityBeans;
    }
    
    public FlowBean getFlowBean()
    {
        return flowBean;
    }
    
    public void setFlowBean(FlowBean flowBean)
    {
        this.flowBean = flowBean;
    }
    
    public List<ActivityBean> getActivityBeans()
    {
        return activityBeans;
    }
    
    public void setActivityBeans(List<ActivityBean> activityBeans)
    {
        this.activityBeans = activityBeans;
    }
    
}
