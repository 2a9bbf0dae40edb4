package com.ixlera.sdk;

import java.util.HashMap;

/**
 * Receives the SDK's internal events.
 */
public interface EventListener {

    void onEvent(ClientEvent event, HashMap<String, Object> params);
}
