// Stand-in for the maker's common library (com.norrolix.common), not served by any registry: only the members this project calls.
package com.norrolix.common.service;

/**
 * 服务调用失败
 */
public class ServiceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	// 错误码，0 表示未指定
	private final int code;

	public ServiceException(String message) {
		this(message, 0);
	}

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
		this.code = 0;
	}

	public ServiceException(String message, int code) {
		super(message);
		this.code = code;
	}

	@Override
	public String toString() {
		return code == 0 ? super.toString() : super.toString() + " (code " + code + ")";
	}
}
