package com.ixlera.sdk.event.model;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

/**
 * An event of the app's or the SDK's own choosing.
 */
public class CustomEvent extends Event {

    public CustomEvent(String action, String label, TrackerParams params) {
        super(action, label, params != null ? params.getParams() : null);
    }

    public CustomEvent(String action, String label) {
        super(action, label, null);
    }
}
