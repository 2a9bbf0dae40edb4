package com.ixlera.sdk;

import java.util.HashMap;

/**
 * An event kept with its extras until it can be handled.
 */
public class PendingEvent {

    private final ClientEvent event;
    private final HashMap<String, Object> params;

    public PendingEvent(ClientEvent event, HashMap<String, Object> params) {
        this.event = event;
        this.params = params;
    }

    public ClientEvent getEvent() {
        return event;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }
}
