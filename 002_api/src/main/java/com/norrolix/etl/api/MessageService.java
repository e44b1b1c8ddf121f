/*
 * Start, stop and status checks for a JMS server, each returning a boolean.
 */
package com.norrolix.etl.api;

public interface MessageService {
	public boolean startJMSServer();
	
	public boolean stopJMSServer();

	public boolean isJMSServerRunning();
}
