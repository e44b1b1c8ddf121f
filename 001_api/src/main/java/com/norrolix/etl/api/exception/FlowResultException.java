/*
 * Unchecked exception whose four constructors forward to the matching RuntimeException forms, so
 * message and cause behave exactly as in the base class.
 */
package com.norrolix.etl.api.exception;

/**生成结果集时的异常
 * 
 */
public class FlowResultException extends RuntimeException {

	private static final long serialVersionUID = -7494760035662592356L;

	public FlowResultException() {
		super();
	}

	public FlowResultException(String message, Throwable cause) {
		super(message, cause);
	}

	public FlowResultException(String message) {
		super(message);
	}

	public FlowResultException(Throwable cause) {
		super(cause);
	}

}
