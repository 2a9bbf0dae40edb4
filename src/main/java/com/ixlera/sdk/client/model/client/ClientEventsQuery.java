package com.ixlera.sdk.client.model.client;

import java.util.Date;
import java.util.List;

/**
 * Which of the client's events to fetch: actions, a time range and a limit.
 */
public class ClientEventsQuery {
    public List<String> actions;
    public Date timeFrom;
    public Date timeTo;
    public int limit = 100;

    public List<String> getActions() {
        return actions;
    }

    public Date getTimeFrom() {
        return timeFrom;
    }

    public Date getTimeTo() {
        return timeTo;
    }

    public int getLimit() {
        return limit;
    }
}
