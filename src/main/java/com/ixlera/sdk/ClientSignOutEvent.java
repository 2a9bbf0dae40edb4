/*
 * A single event instance that announces sign-out. post(reason) puts the reason in a map under
 * EXTRA_REASON and passes it to ClientEvent.post, which delivers the map to every registered
 * listener.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;

import java.util.HashMap;

/**
 * Posted when the client is signed out, with the reason under EXTRA_REASON.
 */
public class ClientSignOutEvent extends ClientEvent {

    public static final String EXTRA_REASON = "reason";

    private static ClientSignOutEvent instance;

    /**
     * Lazily created and synchronized, so all callers share the one instance that listeners
     * register on.
     */
    public static synchronized ClientSignOutEvent getInstance() {
        if (instance == null) {
            instance = new ClientSignOutEvent();
        }
        return instance;
    }

    public void post(ClientSessionEndReason reason) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(EXTRA_REASON, reason);
        post(params);
    }
}
