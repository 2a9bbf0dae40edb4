package com.ixlera.sdk.client.model.events;

import java.util.Date;
import java.util.Map;

/**
 * One of the client's events as the backend returns it.
 */
public class ClientEventData {
    public String action;
    public String label;
    public Date time;
    public Map<String, Object> params;
}
