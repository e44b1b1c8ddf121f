package com.norrolix.etl.api;

/**
 * Declares a single stop call that takes no arguments and returns nothing.
 */
public interface SystemService {
	void stop();

}
