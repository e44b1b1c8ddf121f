/*
 * Identifies a run-log statistic by flow id, activity id and end time, the same three values a
 * RunLogStat is built from. Its value-based equals and hashCode let equal triples match as map or
 * set keys.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;
import java.util.Date;

public class RunLogStatKey implements Serializable{
    private static final long serialVersionUID = 4827309647415978141L;
    
    private long flowId;
    private long activityId;
    private Date endTime;
    
    public RunLogStatKey(){}
    
    public RunLogStatKey(long flowId, long activityId, Date endTime){
        this.flowId = flowId;
        this.activityId = activityId;
        this.endTime = endTime;
    }
    
    
    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(!(o instanceof RunLogStatKey))
            return false;
        RunLogStatKey that = (RunLogStatKey)o;
        if(activityId != that.activityId)
            return false;
        if(flowId != that.flowId)
            return false;
        // Both this line and hashCode call methods on endTime, so it must be non-null; the no-arg
        // constructor leaves it null until setEndTime is called.
        if(!endTime.equals(that.endTime))
            return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        // Folds each long into an int by XORing its two halves. For example, flowId 1 and
        // activityId 2 give 1, then 31*1+2 = 33, and finally 33*31 plus the hash of endTime.
        int result = (int)(flowId ^ (flowId >>> 32));
        result = 31 * result + (int)(activityId ^ (activityId >>> 32));
        result = 31 * result + endTime.hashCode();
        return result;
    }

    public long getFlowId() {
        return flowId;
    }

    public void setFlowId(long flowId) {
        this.flowId = flowId;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getEndTime() {
        return endTime;
    }
    
    
}
