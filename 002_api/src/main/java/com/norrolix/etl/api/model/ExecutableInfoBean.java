/*
 * Carries the run record of one executable: its id, start and end times, an ActivityStatus value
 * and a message. The accessors store and return the given Date objects directly, with no checks
 * that the end time follows the start time.
 */
package com.norrolix.etl.api.model;

import java.util.Date;

public class ExecutableInfoBean extends BaseBean{

    private static final long serialVersionUID = 9081068010262854063L;
    /**
     * A plain long with no default beyond 0; nothing here ties it to an existing executable.
     */
    private long executableId;
    private Date startTime;
    private Date endTime;
    private ActivityStatus activityStatus;
    private String message;
    
    public long getExecutableId() {
        return executableId;
    }
    public void setExecutableId(long executableId) {
        this.executableId = executableId;
    }
    public Date getStartTime() {
        return startTime;
    }
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }
    public Date getEndTime() {
        return endTime;
    }
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
    public ActivityStatus getActivityStatus() {
        return activityStatus;
    }
    public void setActivityStatus(ActivityStatus activityStatus) {
        this.activityStatus = activityStatus;
    }
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
}
