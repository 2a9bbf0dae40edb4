/*
 * Keeps events in the buffer storage singleton until they can be replayed. saveEventForInAppBuffer
 * adds one event and then notifies the optional listener. triggerCachedEvents reads all buffered
 * events, removes them, and passes each one to the operations manager to show a matching campaign.
 */
package com.ixlera.sdk.injector.inapp.workmanager;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.persistence.sqllite.DbEvent;
import com.ixlera.sdk.injector.inapp.InAppOperationsManager;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventsBuffer.IInAppEventsBufferStorage;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventsBuffer.InAppEventsBufferStorage;

import java.util.List;

/**
 * Buffers events that came before in-app messages could be shown, and replays them later.
 */
public class InAppEventBufferHelper {

    private IInAppEventBufferListener savingEventCallback;

    public void setSavingEventCallback(IInAppEventBufferListener callback) {
        this.savingEventCallback = callback;
    }

    public void saveEventForInAppBuffer(Event event) {
        // The boolean result is ignored, so the listener is called whether or not the event was
        // stored.
        storage().addUniqueEvent(event);
        if (savingEventCallback != null) {
            savingEventCallback.onEventAddedWorkFinished();
        }
    }

    /**
     * Takes every buffered event out of the buffer and matches it against the campaigns.
     */
    public void triggerCachedEvents() {
        IInAppEventsBufferStorage storage = storage();
        List<DbEvent> events = storage.getEvents();
        // Only the list just read is removed, and it is removed before any replay, so events added
        // later stay for the next call.
        storage.removeEvents(events);
        // The cast throws ClassCastException if getInstance returns any other implementation.
        InAppOperationsManager manager = (InAppOperationsManager) InAppOperationsManager.getInstance();
        for (DbEvent dbEvent : events) {
            // Rows whose event is null are skipped, but they were already removed above.
            if (dbEvent.getEvent() != null) {
                manager.showMatchingCampaign(dbEvent.getEvent());
            }
        }
    }

    private static IInAppEventsBufferStorage storage() {
        return InAppEventsBufferStorage.getInstance();
    }
}
