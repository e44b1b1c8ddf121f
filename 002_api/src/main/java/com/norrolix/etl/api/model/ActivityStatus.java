/*
 * Lifecycle states an activity can report, in declaration order.
 */
package com.norrolix.etl.api.model;

public enum ActivityStatus
{
	NOT_START,
	RUNNING,
	PAUSED,
	CANCELED,
	FINISHED,
	FAILED,
	RESUMED,
	SKIPPED
}
