/*
 * Accumulates running totals of inserted, updated and deleted rows and of time spent, for one
 * flow, activity and end time that are fixed at construction. Callers feed it through addCount and
 * addSpendTime and read the totals through the getters; there are no setters, so the totals change
 * only by addition.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 运行日志统计对象
 * */
public class RunLogStat implements Serializable{
    private static final long serialVersionUID = 6611865266987451792L;
    
    private long flowId;
    private long activityId;
    private long insertNum = 0;
    private long deleteNum = 0;
    private long updateNum = 0;
    private long spendTime = 0;
    
    private Date endTime;
    
    public RunLogStat(long flowId, long actId,Date endTime){
        this.flowId = flowId;
        this.activityId = actId;
        this.endTime = endTime;
    }
    
    /**
     * 按类型累加计数：2-插入，3-更新，4-删除，其他类型忽略
     */
    public void addCount(int type, long countNum){
        // Example: addCount(2, 5) followed by addCount(2, 3) leaves insertNum at 8; addCount(1, 7)
        // matches no case and changes nothing. A negative countNum lowers the total.
        switch(type){
            case 2: insertNum  += countNum ; break ;
            case 3: updateNum  += countNum ; break ;
            case 4: deleteNum  += countNum ; break ;
        }
    }
    
    /**
     * Adds lapsTime to the total as given, with no unit conversion and no sign check.
     */
    public void addSpendTime(long lapsTime){
        this.spendTime += lapsTime;
    }
    
    /**
     * @return the flowId
     */
    public long getFlowId() {
        return flowId;
    }
    /**
     * @return the activityId
     */
    public long getActivityId() {
        return activityId;
    }
    /**
     * @return the insertNum
     */
    public long getInsertNum() {
        return insertNum;
    }
    /**
     * @return the deleteNum
     */
    public long getDeleteNum() {
        return deleteNum;
    }
    /**
     * @return the updateNum
     */
    public long getUpdateNum() {
        return updateNum;
    }
    /**
     * @return the spendTime
     */
    public long getSpendTime() {
        return spendTime;
    }

    public Date getEndTime() {
        return endTime;
    }
    
}
