/*
 * Keeps tracker events in the SQLite table TrackerEvent through one shared instance, turning
 * events into rows and back with Gson via TrackerEventTable. Events enter through addUniqueEvent.
 * It replaces stored application-start events and otherwise rejects an event already present in
 * the first batch of rows. Rows come back as DbEvent objects, whose ids drive the single, listed
 * and full-table deletes.
 */
package com.ixlera.sdk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.persistence.sqllite.DbEvent;
import com.ixlera.sdk.event.persistence.sqllite.table.TrackerEventTable;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class EventStorage implements EventRepository {
    private static EventStorage instance;

    private final Gson gson;
    private final SQLiteDatabase database;

    private EventStorage() {
        gson = ClientFactory.getInstance().getGson();
        database = new EventDatabaseHelper().getWritableDatabase();
    }

    /**
     * Returns true only when the event's action is client.applicationStarted, after deleting every
     * stored row with that action. Any other action, or null, returns false without touching the
     * table. A true result makes addUniqueEvent skip the duplicate check, so the new start event
     * replaces the old ones.
     */
    private boolean removeApplicationStartedEvents(@NonNull Event event) {
        final String action = event.getAction();
        if (action != null && action.equals("client.applicationStarted")) {
            final List<DbEvent> events = getAllEvents();
            for (final DbEvent dbEvent : events) {
                final Event eventInDb = dbEvent.getEvent();
                if (eventInDb != null) {
                    final String actionInDb = eventInDb.getAction();
                    if (actionInDb != null && actionInDb.equals("client.applicationStarted")) {
                        removeEvent(dbEvent);
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true when none of the first minBatchSize stored events equals the given one, and
     * false at the first match. Rows past that limit are not compared. The Gson round trip puts
     * the event in the same form as events parsed back from the table.
     */
    private boolean isDuplicateEvent(final Event event) {
        final Event serializedEvent = TrackerEventTable.serializeAndDeserializeEvent(gson, event);
        List<DbEvent> events = getEvents(Ixlera.settings.tracker.minBatchSize);

        boolean isUnique = true;
        for (DbEvent dbEvent : events) {
            if (serializedEvent.equals(dbEvent.getEvent())) {
                isUnique = false;
                Logger.logVerbose(this, "Event is duplicated");
                break;
            }
        }
        if(isUnique)
            Logger.logVerbose(this, "Event is unique");
        return isUnique;
    }

    @Override
    @SuppressWarnings("SpellCheckingInspection")
    public boolean addUniqueEvent(@NonNull Event event) {
        if (!removeApplicationStartedEvents(event)) {
            if (!isDuplicateEvent(event)) return false;
        }
        ContentValues contentValues = TrackerEventTable.toContentValues(event, gson);
        // insert returns -1 on failure instead of throwing, and the return value below maps that
        // to false.
        long id = database.insert("TrackerEvent", null, contentValues);
        DebugLogger.log("Event:\n" + event + "\nwas added successfully!");
        Logger.logVerbose(this, "Event with id " + id +" was added: " + event);
        return (id != -1);
    }

    @Override
    public long getEventCount() {
        Cursor cursor = null;
        try {
            // Counts by loading every row; the finally block closes the cursor even if the query
            // throws.
            cursor =  database.query("TrackerEvent", null,
                    null, null, null, null, null);
            cursor.moveToNext();
            return cursor.getCount();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    @Override
    @NonNull
    public List<DbEvent> getEvents(int minBatchSize) {
        // The limit caps the list at minBatchSize rows in the table's default order.
        // parseCursorAndClose builds the DbEvent list and closes the cursor.
        return TrackerEventTable.parseCursorAndClose(
                database.query(
                        "TrackerEvent",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                            Integer.toString(minBatchSize)
                    ),
                gson
        );
    }

    @Override
    public void removeEvent(DbEvent event) {
        // An id with no matching row deletes nothing and is only logged at debug level, with no
        // exception.
        if(database.delete("TrackerEvent", "_id = " + event.getId(), null) > 0) {
            Logger.logVerbose(this, "Removing event with id: " + event.getId() + " succeeded");
        } else {
            Logger.logDebug(this, "Removing event with id: " + event.getId() + " failed");
            }
    }

    @Override
    public void removeEvents() {
        // endTransaction commits only because setTransactionSuccessful ran first. If delete
        // throws, the transaction rolls back and the exception still propagates.
        database.beginTransaction();
        try {
            database.delete("TrackerEvent", null, null);
            database.setTransactionSuccessful();
            Logger.logVerbose(this, "Removing events succeeded.");
        } finally {
            database.endTransaction();
            Logger.logVerbose(this, "Removing events finished.");
        }
    }

    public static EventRepository getInstance() {
        if (instance == null) {
            instance = new EventStorage();
        }
        return instance;
    }

    @NonNull
    public List<DbEvent> getAllEvents() {
        return TrackerEventTable.parseCursorAndClose(
                database.query(
                        "TrackerEvent",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                ),
                gson
        );
    }

    @Override
    public void removeEvents(List<DbEvent> events) {
        // One transaction covers every delete, so an exception partway rolls back the earlier ones
        // too. An empty list commits nothing.
        database.beginTransaction();
        try {
            for(DbEvent event : events) {
                database.delete("TrackerEvent", "_id = " + event.getId(), null);
            }
            database.setTransactionSuccessful();
            Logger.logVerbose(this, "Removing events succeeded");
        } finally {
            database.endTransaction();
            Logger.logVerbose(this, "Removing events finished.");
        }
    }
}
