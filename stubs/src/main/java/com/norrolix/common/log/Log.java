// Stand-in for the maker's common library (com.norrolix.common), not served by any registry: only the members this project calls.
package com.norrolix.common.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 日志，写到 java.util.logging：debug 为 FINE，info 为 INFO，warn 为 WARNING，error 为 SEVERE
 */
public class Log {

	private final Logger logger;

	Log(Logger logger) {
		this.logger = logger;
	}

	public void debug(Object message) {
		log(Level.FINE, message, null);
	}

	public void info(Object message) {
		log(Level.INFO, message, null);
	}

	public void warn(Object message, Throwable t) {
		log(Level.WARNING, message, t);
	}

	public void error(Object message) {
		log(Level.SEVERE, message, null);
	}

	private void log(Level level, Object message, Throwable t) {
		if (!logger.isLoggable(level)) {
			return;
		}
		if (t == null && message instanceof Throwable) {
			t = (Throwable) message;
		}
		logger.log(level, String.valueOf(message), t);
	}
}
