/*
 * Returns the process-wide session from SessionContext, not the per-thread one.
 */
package com.norrolix.etl.api.session;

public class SessionProvider {
	public Session getSession() {
		return SessionContext.currentSession();
	}

}
