/*
 * Unchecked exception for failures while reading, writing or converting data values; each
 * constructor passes message and cause straight to RuntimeException.
 */
package com.norrolix.etl.api.exception;

/**
 * 数据访问（读写数据、转换取值）时发生的异常
 */
public class DataAccessException extends RuntimeException {

	private static final long serialVersionUID = 2968395064227467215L;

	public DataAccessException() {
		super();
	}

	public DataAccessException(String message) {
		super(message);
	}

	public DataAccessException(String message, Throwable cause) {
		super(message, cause);
	}

	public DataAccessException(Throwable cause) {
		super(cause);
	}

}
