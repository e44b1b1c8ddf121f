/*
 * Declares queries over flow run logs. Log beans can be fetched by project and condition, by a raw
 * parameter map with row paging, by run ids, or by lists of per-id or per-execute-id conditions.
 * It also covers counts, per-node statistics, single-log lookups, and clearing by condition or by
 * a day count.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.NodeStat;
import com.norrolix.etl.api.model.RunLogBean;
import com.norrolix.etl.api.model.RunLogQueryConditionBean;
import com.norrolix.etl.api.model.RunLogQueryConditionByExecuteIdBean;
import com.norrolix.etl.api.model.RunLogQueryConditionByIdBean;
import com.norrolix.etl.api.model.StatSearchCriteria;

import java.util.List;
import java.util.Map;

public interface RunLogService {
	/**
	 * Four of the five array-returning getRunLogs overloads carry filterBigValues. The map-based
	 * one takes showAll instead.
	 */
	RunLogBean[] getRunLogs(long projectId, RunLogQueryConditionBean condition, boolean filterBigValues);

	/**
	 * startRow and fetchSize are boxed Integers, so a caller can pass null. The implementation
	 * decides what null means.
	 */
	RunLogBean[] getRunLogs(Map<String, Object> params, Integer startRow, Integer fetchSize, boolean showAll);

	/**
	 * Each statistics query has a raw map form and a typed StatSearchCriteria form. Each form has
	 * a matching getRunStatCount.
	 */
	List<NodeStat> getRunStat(Map<String, Object> params, Integer startRow, Integer fetchSize);

	List<NodeStat> getRunStat(StatSearchCriteria searchCriteria, Integer startRow, Integer fetchSize);

	int getRunStatCount(Map<String, Object> params);

	int getRunStatCount(StatSearchCriteria searchCriteria);

	void clearFlowRunLogs(long projectId, RunLogQueryConditionBean condition);

	/**
	 * Clears a project's logs using an int day value rather than a condition bean.
	 */
	void clearRunlog(long projectId, int day);

	int getLogCount(long projectId, RunLogQueryConditionBean condition);

	int getLogCount(Map<String, Object> params);

	List<Map<String, Object>> getLastRunLog();

	/**
	 * getRunlog takes a log id and a scheduler id. getRunLog, spelled with a capital L, takes a
	 * project id, a run id and a schedule id.
	 */
	RunLogBean getRunlog(long logId, long schedulerId);	
	
	RunLogBean getRunLog(long projectId, long runId, long scheduledId);
	
	List<RunLogBean> getJobAllRunLogsOfExecute(long logId);

	RunLogBean[] getRunLogs(long[] runIds, RunLogQueryConditionBean condition, boolean filterBigValues);
	
	/**
	 * Only this overload adds hideData.
	 */
	RunLogBean[] getRunLogs(List<RunLogQueryConditionByIdBean> condition,boolean filterBigValues, boolean hideData);
	
	RunLogBean[] getRunLogs(List<RunLogQueryConditionByExecuteIdBean> condition,boolean filterBigValues);

}
