/*
 * Groups a login session's id, the logged-in UserBean, the server host and port, and the session
 * Cookie. Each field has its own setter, so nothing here keeps id equal to the cookie's session
 * id, and port reads 0 until set.
 */
package com.norrolix.etl.api.session;

import com.norrolix.etl.api.model.UserBean;

import java.io.Serializable;

/**
 * 登录会话
 */
public class Session implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;

	private UserBean user;

	private String host;

	private int port;

	private Cookie cookie;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public UserBean getUser() {
		return user;
	}

	public void setUser(UserBean user) {
		this.user = user;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public Cookie getCookie() {
		return cookie;
	}

	public void setCookie(Cookie cookie) {
		this.cookie = cookie;
	}
}
