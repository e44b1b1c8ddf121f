/*
 * An unchecked exception for flow results that offers the four standard RuntimeException
 * constructors.
 */
package com.norrolix.etl.api;

public class FlowResultException extends RuntimeException {

	/**
	 * The fixed serial id keeps serialized instances readable after compatible changes to this
	 * class.
	 */
	private static final long serialVersionUID = -7494760035662592356L;

	public FlowResultException() {
	}

	public FlowResultException(String message) {
		super(message);
	}

	public FlowResultException(String message, Throwable cause) {
		super(message, cause);
	}

	public FlowResultException(Throwable cause) {
		super(cause);
	}

}
