/*
 * A single event instance for changes to the do-not-track setting. post(boolean) wraps the value
 * in a map and passes it to ClientEvent.post for every registered listener.
 */
package com.ixlera.sdk;

import java.util.HashMap;

/**
 * Posted when the do-not-track setting changes; the new value is under EXTRA_MODE.
 */
public class DoNotTrackChangedEvent extends ClientEvent {

    public static final String EXTRA_MODE = "do_not_track_mode";

    private static DoNotTrackChangedEvent instance;

    public static synchronized DoNotTrackChangedEvent getInstance() {
        if (instance == null) {
            instance = new DoNotTrackChangedEvent();
        }
        return instance;
    }

    public void post(boolean doNotTrack) {
        HashMap<String, Object> params = new HashMap<>();
        // The boolean is boxed to a Boolean, so listeners read a Boolean under EXTRA_MODE.
        params.put(EXTRA_MODE, doNotTrack);
        post(params);
    }
}
