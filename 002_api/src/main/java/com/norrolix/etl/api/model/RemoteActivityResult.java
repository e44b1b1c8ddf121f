/*
 * Serializable result of an activity run elsewhere, carrying its ActivityStatus, a string-keyed
 * worker context map, an execution id and any Throwable it raised. All four fields are independent
 * and start null or 0 until set.
 */
package com.norrolix.etl.api.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Remote Activity Result
 * 
 */
public class RemoteActivityResult implements Serializable {
	private static final long serialVersionUID = -7042161847654990975L;

	/**
	 * Activity Status
	 */
	private ActivityStatus activityStatus;

	/**
	 * Worker Context Map
	 */
	private Map<String, Object> workerContext;

	/**
	 * Execute ID
	 */
	private long executeId;

	/**
	 * Error
	 */
	private Throwable error;

	/**
	 * getActivityStatus
	 */
	public ActivityStatus getActivityStatus() {
		return activityStatus;
	}

	/**
	 * setActivityStatus
	 * 
	 */
	public void setActivityStatus(ActivityStatus activityStatus) {
		this.activityStatus = activityStatus;
	}

	/**
	 * getWorkerContext
	 */
	public Map<String, Object> getWorkerContext() {
		return workerContext;
	}

	/**
	 * setWorkerContext
	 * 
	 */
	public void setWorkerContext(Map<String, Object> workerContext) {
		// Keeps the given map reference; for the whole result to serialize, the map and every
		// value in it must be serializable as well.
		this.workerContext = workerContext;
	}

	/**
	 * getError
	 */
	public Throwable getError() {
		return error;
	}

	/**
	 * setError
	 * 
	 */
	public void setError(Throwable error) {
		this.error = error;
	}

	/**
	 * setExecuteId
	 * 
	 */
	public void setExecuteId(long executeId) {
		this.executeId = executeId;
	}

	/**
	 * getExecuteId
	 */
	public long getExecuteId() {
		return executeId;
	}
}
