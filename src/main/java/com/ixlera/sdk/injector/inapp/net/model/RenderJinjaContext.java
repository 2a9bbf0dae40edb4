package com.ixlera.sdk.injector.inapp.net.model;

import com.ixlera.sdk.event.Event;

import java.util.HashMap;

/**
 * What a dynamic message is rendered with: the app's parameters and the event that triggered it.
 */
public class RenderJinjaContext {

    private final HashMap<String, Object> params;
    private final Event event;

    public RenderJinjaContext(HashMap<String, Object> params, Event event) {
        this.params = params;
        this.event = event;
    }

    public RenderJinjaContext(HashMap<String, Object> params) {
        this(params, null);
    }
}
