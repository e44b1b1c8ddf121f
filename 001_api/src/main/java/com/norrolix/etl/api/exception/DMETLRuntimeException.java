/*
 * Unchecked exception for ETL failures that can carry a cause, a message, or both; the
 * message-only form passes an explicit null cause.
 */
package com.norrolix.etl.api.exception;

public class DMETLRuntimeException extends RuntimeException {

	private static final long serialVersionUID = -7153142425412203937L;

	public DMETLRuntimeException(Throwable cause) {
		super(cause);
	}

	public DMETLRuntimeException(String message) {
		super(message, null);
	}
	
	public DMETLRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

}
