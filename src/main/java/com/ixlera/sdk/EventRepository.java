package com.ixlera.sdk;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.persistence.sqllite.DbEvent;

import java.util.List;

/**
 * Stored events waiting to be sent.
 */
public interface EventRepository {

    /**
     * False when the event was not stored, e.g. as a duplicate.
     */
    boolean addUniqueEvent(Event event);

    long getEventCount();

    List<DbEvent> getEvents(int limit);

    void removeEvent(DbEvent event);

    void removeEvents();

    void removeEvents(List<DbEvent> events);
}
