package com.norrolix.etl.api;

import com.norrolix.etl.api.model.RunLogStat;

import java.util.Date;
import java.util.List;

/**
 * Declares one call that returns a list of run-log statistics for a given day.
 */
public interface StatRunLogService {

	List<RunLogStat> stat(Date day);
}
