// Stand-in for the maker's common library (com.norrolix.common), not served by any registry: only the members this project calls.
package com.norrolix.common.log;

public final class LogFactory {

	private LogFactory() {
	}

	public static Log getLog(Class<?> clazz) {
		return new Log(java.util.logging.Logger.getLogger(clazz.getName()));
	}
}
