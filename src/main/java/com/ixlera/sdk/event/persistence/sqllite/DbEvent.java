/*
 * Pairs a stored event with its row id; the event is null when parseCursorAndClose could not read
 * that row's JSON.
 */
package com.ixlera.sdk.event.persistence.sqllite;

import com.ixlera.sdk.event.Event;

/**
 * A stored event with its row id.
 */
public class DbEvent {

    private final long id;
    private final Event event;

    public DbEvent(long id, Event event) {
        this.id = id;
        this.event = event;
    }

    public long getId() {
        return id;
    }

    public Event getEvent() {
        return event;
    }
}
