package com.norrolix.etl.api;

import com.norrolix.etl.api.exception.DataAccessException;

public class BCPException extends DataAccessException {

	private static final long serialVersionUID = -6674139538012022416L;

	private boolean exceededErrorsPermit = false;

	/**
	 * Constructor for BCPException.
	 * 
	 * @param msg the detail message
	 */
	public BCPException(String msg) {
		super(msg);
	}

	/**
	 * Constructor for BCPException.
	 * 
	 * @param msg the detail message
	 * @param exceededErrorsPermit whether the error capacity was exceeded
	 */
	public BCPException(String msg, boolean exceededErrorsPermit) {
		super(msg);
		this.exceededErrorsPermit = exceededErrorsPermit;
	}

	/*
	 * when failed count exceeded the error information capacity, will throw a exception which
	 * isExceededErrorsPermit is true
	 */
	public boolean isExceededErrorsPermit() {
		return exceededErrorsPermit;
	}
}
