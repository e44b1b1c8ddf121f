/*
 * Keeps the current Session in two slots at once, one static slot shared by all threads and one
 * per-thread slot, both written together.
 */
package com.norrolix.etl.api.session;

public class SessionContext{
    private static Session session;

    private static ThreadLocal<Session> sessions = new ThreadLocal<Session>();

    public static Session currentSession() {
        return session;
    }

    public static Session currentThreadSession() {
        return sessions.get();
    }

    public static void setCurrentSession(Session currentSession) {
        session = currentSession;
        sessions.set(currentSession);
    }

}
