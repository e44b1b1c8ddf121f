/*
 * One method that starts a socket appender and may throw ServiceException.
 */
package com.norrolix.etl.api;

import com.norrolix.common.service.ServiceException;

public interface LogService {
	public void startSocketAppender() throws ServiceException;
}
