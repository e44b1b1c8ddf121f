/*
 * Unchecked exception, so methods can throw it without declaring it. Each of the four constructors
 * hands its message and cause straight to RuntimeException.
 */
package com.norrolix.etl.api;

public class PrepareStatementException extends RuntimeException {

	private static final long serialVersionUID = -4814459990391252871L;

	public PrepareStatementException() {
		super();
	}

	public PrepareStatementException(String message) {
		super(message);
	}

	public PrepareStatementException(String message, Throwable cause) {
		super(message, cause);
	}

	public PrepareStatementException(Throwable cause) {
		super(cause);
	}

}
