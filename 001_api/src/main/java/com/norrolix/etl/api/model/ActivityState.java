/*
 * Lifecycle states of one activity; ActivityRunLogBean stores them as codes that do not follow
 * this order.
 */
package com.norrolix.etl.api.model;

public enum ActivityState{ 
	NEW, RUNNING, SUCCEEDED, FAILED,CANCELED
}
