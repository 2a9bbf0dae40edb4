/*
 * Buffers tracker events in the TrackerEvent SQLite table through one lazily created instance that
 * holds a writable database and a shared Gson. addUniqueEvent is the write path. An
 * application-started event first clears every stored application-started event and is then
 * inserted with no duplicate check. Any other event is inserted only if it does not equal one of
 * the first minBatchSize stored events. Reads return DbEvent lists parsed by TrackerEventTable,
 * and removals go by row _id, either one row, a list of rows in one transaction, or all rows.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventsBuffer;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixlera.sdk.ClientFactory;
import com.ixlera.sdk.DebugLogger;
import com.ixlera.sdk.Logger;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.persistence.sqllite.DbEvent;
import com.ixlera.sdk.event.persistence.sqllite.table.TrackerEventTable;

import java.util.List;

public class InAppEventsBufferStorage implements IInAppEventsBufferStorage {

    /**
     * Set on the first getInstance call and returned by every later call.
     */
    private static InAppEventsBufferStorage instance;
    private final SQLiteDatabase db;
    /**
     * The same Gson both serializes events into rows and parses them back, so stored and new
     * events share one mapping.
     */
    private final Gson gson = ClientFactory.getInstance().getGson();

    private InAppEventsBufferStorage() {

        // The database is opened once here and shared by every method of this instance.
        InAppBufferEventDbHelper dbHelper = new InAppBufferEventDbHelper();
        db = dbHelper.getWritableDatabase();
    }

    public static IInAppEventsBufferStorage getInstance() {
        if (instance == null) {
            instance = new InAppEventsBufferStorage();
        }
        return instance;
    }

    /**
     * Returns true only for an event whose action is client.applicationStarted, after deleting
     * each stored event with that action, so the new one replaces older ones once the caller
     * inserts it. Stored rows whose event parses to null are left in place.
     */
    private boolean deleteAppStarted(@NonNull Event event) {
        final String action = event.getAction();
        if (action == null || !action.equals("client.applicationStarted")) {
            return false;
        }
        // getEvents reads the whole table, not just the minBatchSize window used for the duplicate
        // check.
        for (DbEvent dbEvent : getEvents()) {
            Event e = dbEvent.getEvent();
            if (e != null) {
                final String storedAction = e.getAction();
                if (storedAction != null && storedAction.equals("client.applicationStarted")) {
                    removeEvent(dbEvent);
                }
            }
        }
        return true;
    }

    private boolean isEventUnique(Event event) {
        // Round-trips the event through Gson so it has the same form as events parsed back from
        // rows before equals compares them.
        event = TrackerEventTable.serializeAndDeserializeEvent(gson, event);
        // Only the first minBatchSize rows in query order are compared. With minBatchSize 10 and
        // 15 stored rows, an equal event in rows 11 to 15 is not found and the new event is
        // inserted.
        for (DbEvent dbEvent : getEvents(Ixlera.settings.tracker.minBatchSize)) {
            if (event.equals(dbEvent.getEvent())) {
                Logger.logVerbose(this, "Event is duplicated");
                return false;
            }
        }
        Logger.logVerbose(this, "Event is unique");
        return true;
    }


    @Override
    public boolean addUniqueEvent(@NonNull Event event) {
        // Because of short-circuiting, isEventUnique runs only when deleteAppStarted returned
        // false, so application-started events are never checked for duplicates.
        if (deleteAppStarted(event) || isEventUnique(event)) {
            ContentValues values = TrackerEventTable.toContentValues(event, gson);

            long newRowId = db.insert("TrackerEvent", null, values);
            DebugLogger.log("Event:\n" + event + "\nwas added successfully!");
            Logger.logVerbose(this, "Event with id " + newRowId + " was added: " + event);
            // insert returns -1 on failure. The log lines above run either way, so only this
            // return value reports the outcome.
            return newRowId != -1;
        }
        return false;
    }

    @Override
    public long getEventCount() {
        int recordCount;
        Cursor cursor = null;

        try {
            cursor = db.query("TrackerEvent", null, null, null, null, null, null);
            cursor.moveToNext();
            // The count comes from a cursor over the whole table, and the finally block closes it
            // even if the query throws.
            recordCount = cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return recordCount;
    }

    @NonNull
    @Override
    public List<DbEvent> getEvents() {
        Cursor cursor = db.query("TrackerEvent", null, null, null, null, null, null);
        // parseCursorAndClose closes the cursor, so the caller gets a plain list with nothing to
        // release.
        return TrackerEventTable.parseCursorAndClose(cursor, gson);
    }

    @Override
    public void removeEvent(DbEvent toDelete) {
        // A missing row is not an error: zero deleted rows only produce a debug log.
        int rowsDeleted = db.delete("TrackerEvent", "_id = " + toDelete.getId(), null);

        if (rowsDeleted > 0) {
            Logger.logVerbose(this, "Removing event with id: " + toDelete.getId() + " succeeded");
        } else {
            Logger.logDebug(this, "Removing event with id: " + toDelete.getId() + " failed");
        }
    }

    @Override
    public void removeEvents(List<DbEvent> dbEvents) {
        // All deletes share one transaction. If any delete throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every earlier delete in the list.
        db.beginTransaction();
        try {
            for (DbEvent dbEvent : dbEvents) {

                db.delete("TrackerEvent", "_id = " + dbEvent.getId(), null);
            }
            db.setTransactionSuccessful();
            Logger.logVerbose(this, "Removing events succeeded");
        } finally {
            db.endTransaction();
            Logger.logVerbose(this, "Removing events finished.");
        }

    }

    @NonNull
    @Override
    public List<DbEvent> getEvents(int limit) {
        // The limit becomes the SQL LIMIT clause. With no ORDER BY, which rows come back depends
        // on the table's default order.
        Cursor cursor = db.query("TrackerEvent", null, null, null, null, null, null, Integer.toString(limit));
        return TrackerEventTable.parseCursorAndClose(cursor, gson);
    }

    @Override
    public void removeEvents() {
        db.beginTransaction();
        try {
            // A null where clause deletes every row in the table.
            db.delete("TrackerEvent", null, null);
            db.setTransactionSuccessful();
            Logger.logVerbose(this, "Removing events succeeded.");
        } finally {
            db.endTransaction();
            Logger.logVerbose(this, "Removing events finished.");
        }
    }
}
