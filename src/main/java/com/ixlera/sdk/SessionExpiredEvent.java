package com.ixlera.sdk;

import java.util.HashMap;

/**
 * Posted when the client's session can no longer be used, with the value to sign out with under
 * EXTRA_UUID.
 */
public class SessionExpiredEvent extends ClientEvent {

    public static final String EXTRA_UUID = "uuid";

    private static SessionExpiredEvent instance;

    public static synchronized SessionExpiredEvent getInstance() {
        if (instance == null) {
            instance = new SessionExpiredEvent();
        }
        return instance;
    }

    public void post(String uuid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(EXTRA_UUID, uuid);
        post(params);
    }
}
