package com.ixlera.sdk;

/**
 * Starts and stops the client's tracking session: each start gets a new session id.
 */
public class SessionController {

    private final AccountManager session = ClientSessionImpl.getInstance();

    public void startSession() {
        session.setSessionId(SessionIdGenerator.generate());
    }

    public void stopSession() {
        session.setSessionId(null);
    }
}
