/*
 * Paged statistics queries. Each list method has a matching count method, so callers can size the
 * pages.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.FlowStat;
import com.norrolix.etl.api.model.ScheduleDetails;
import com.norrolix.etl.api.model.ScheduleSearchCriteria;

import java.util.List;

public interface FlowStatService {
	public long statScheduledFlowCount();

	public List<FlowStat> statScheduledFlow(int page, int size);
	
	public long getScheduleDetailsCount(ScheduleSearchCriteria c);
	
	/**
	 * Shares ScheduleSearchCriteria with getScheduleDetailsCount, so the count and the page can
	 * use the same filter.
	 */
	public List<ScheduleDetails> getScheduleDetails(ScheduleSearchCriteria c,int page,int size);
	
	public long getScheduleRunningCount();
}
