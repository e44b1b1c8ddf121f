/*
 * Login and logout around a Session. login returns a Session, and logout, loginSlave and
 * logoutSlave each take one. The license methods throw ServiceException.
 */
package com.norrolix.etl.api;

import com.norrolix.common.service.ServiceException;
import com.norrolix.etl.api.session.Session;

public interface LoginService {
	public Session login(String userName, String pwd) throws ServiceException;

	public void loginSlave(Session session);

	public void logoutSlave(Session session);

	public void logout(Session session) throws ServiceException;

	public Object[] getLicense() throws ServiceException;

	public boolean isEndless() throws ServiceException;
}
