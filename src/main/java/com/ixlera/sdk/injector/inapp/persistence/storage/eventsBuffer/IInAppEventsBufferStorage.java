/*
 * Declares the buffer's operations. addUniqueEvent returns a boolean, reads take either all events
 * or at most a given limit, and removal works on one event, on a list, or on everything.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventsBuffer;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.persistence.sqllite.DbEvent;

import java.util.List;

/**
 * Events kept until in-app messages can be matched against them.
 */
public interface IInAppEventsBufferStorage {

    boolean addUniqueEvent(Event event);

    long getEventCount();

    List<DbEvent> getEvents();

    List<DbEvent> getEvents(int limit);

    void removeEvent(DbEvent event);

    void removeEvents(List<DbEvent> events);

    void removeEvents();
}
