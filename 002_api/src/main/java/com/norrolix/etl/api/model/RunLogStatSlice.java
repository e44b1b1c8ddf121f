/*
 * Pairs one end time with a list of RunLogRow entries. The setter stores the given list itself and
 * the getter returns that same list, so edits made through either reference are shared.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RunLogStatSlice implements Serializable{
    private static final long serialVersionUID = -3808928639627717043L;
    
    private Date endTime;
    private List<RunLogRow> stats;
    
    public Date getEndTime() {
        return endTime;
    }
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
    public List<RunLogRow> getStats() {
        return stats;
    }
    public void setStats(List<RunLogRow> stats) {
        this.stats = stats;
    }
    
}
