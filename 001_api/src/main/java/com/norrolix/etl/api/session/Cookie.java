/*
 * Wraps one session id string. With the no-argument constructor the id stays null until
 * setSessionId is called, and the class is Serializable.
 */
package com.norrolix.etl.api.session;

import java.io.Serializable;

/**
 * 会话凭证，随每次服务调用发往服务器
 */
public class Cookie implements Serializable {
	private static final long serialVersionUID = 1L;

	private String sessionId;

	public Cookie() {
	}

	public Cookie(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
