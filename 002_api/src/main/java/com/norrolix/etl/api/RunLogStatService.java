/*
 * Declares a per-ReportType store of RunLogStat records, with init and destroy calls beside save
 * and polling paged by offset and fetchSize.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.ReportType;
import com.norrolix.etl.api.model.RunLogStat;

import java.util.Collection;
import java.util.List;

public interface RunLogStatService {

	void init(ReportType reportType);

	void destroy(ReportType reportType);

	void save(ReportType reportType, Collection<RunLogStat> stats);

	List<RunLogStat> poll(ReportType reportType, int offset, int fetchSize);
}
