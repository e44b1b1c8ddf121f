/*
 * Declares queries over operation log entries selected by an OpLogFind filter: paged fetch, full
 * fetch, count and clear. It also lists the user, object and operation names.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.OpLogBean;
import com.norrolix.etl.api.model.OpLogFind;

import java.util.List;

public interface OpLogService {
	/**
	 * Paging uses pageSize and pageIndex. getOpLogCount takes the same filter type.
	 */
	OpLogBean[] findLog(OpLogFind filter, int pageSize, int pageIndex);

	List<String> findAllUserNames();

	List<String> findAllObjectNames();

	List<String> findAllOperationNames();

	void clearLog(OpLogFind filter);

	int getOpLogCount(OpLogFind filter);

	OpLogBean[] getAllLog(OpLogFind filter);
}
