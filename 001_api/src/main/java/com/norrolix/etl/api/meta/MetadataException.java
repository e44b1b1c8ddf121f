/*
 * Unchecked exception for metadata repository failures; both constructors take a cause, so one is
 * always supplied.
 */
package com.norrolix.etl.api.meta;

/**
 * 访问元数据库时发生的异常
 */
public class MetadataException extends RuntimeException {

	private static final long serialVersionUID = -2094829916457323391L;

	public MetadataException(String message, Throwable cause) {
		super(message, cause);
	}

	public MetadataException(Throwable cause) {
		super(cause);
	}

}
