package com.ixlera.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * An internal SDK event type. Each type is a singleton; listeners registered on it receive every
 * post with its extras.
 */
public abstract class ClientEvent {

    private final List<EventListener> listeners = new ArrayList<>();

    public synchronized void register(EventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removes every listener.
     */
    public synchronized void clear() {
        listeners.clear();
    }

    public void post() {
        post(new HashMap<String, Object>());
    }

    public void post(HashMap<String, Object> params) {
        List<EventListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (EventListener listener : current) {
            listener.onEvent(this, params);
        }
    }
}
