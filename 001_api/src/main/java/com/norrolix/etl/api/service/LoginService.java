/*
 * Declares login returning a Session, optionally with an int role, and logout of that Session.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.session.Session;

public interface LoginService {
    public Session login(String login, String password);

    public Session login(String login, String password, int role);

    public void logout(Session session);
}
