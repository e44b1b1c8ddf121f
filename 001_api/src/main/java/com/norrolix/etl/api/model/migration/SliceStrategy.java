/*
 * Mutable pair of long thresholds, one for sessions and one for huge tables. The setters return
 * this so calls can be chained, and the no-argument constructor leaves both values at 0 until they
 * are set.
 */
package com.norrolix.etl.api.model.migration;

public class SliceStrategy {

    private long sessionThreshold;

    private long hugetableThreshold;

    public SliceStrategy() {

    }

    public SliceStrategy(long sessionThreshold, long hugetableThreshold) {
        this.sessionThreshold = sessionThreshold;
        this.hugetableThreshold = hugetableThreshold;
    }

    public long getSessionThreshold() {
        return sessionThreshold;
    }

    public SliceStrategy setSessionThreshold(long sessionThreshold) {
        this.sessionThreshold = sessionThreshold;
        return this;
    }

    public long getHugetableThreshold() {
        return hugetableThreshold;
    }

    public SliceStrategy setHugetableThreshold(long hugetableThreshold) {
        this.hugetableThreshold = hugetableThreshold;
        return this;
    }
}
