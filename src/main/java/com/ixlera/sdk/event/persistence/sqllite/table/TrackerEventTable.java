/*
 * Defines the TrackerEvent table and converts events to and from its rows with Gson: each event is
 * stored whole as JSON text in one column, beside an autoincrement id. toContentValues builds the
 * values for an insert, and parseCursorAndClose reads every remaining row of a cursor into
 * DbEvents and closes the cursor even when reading throws. serializeAndDeserializeEvent runs an
 * event through the same JSON round trip without touching the database.
 */
package com.ixlera.sdk.event.persistence.sqllite.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.persistence.sqllite.DbEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The TrackerEvent table: one row per stored event, the event as JSON.
 */
public final class TrackerEventTable {

    public static final String TABLE_NAME = "TrackerEvent";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_EVENT = "event";
    /**
     * AUTOINCREMENT keeps SQLite from reusing ids of deleted rows, so an id read earlier cannot
     * later name a different event.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_EVENT + " TEXT NOT NULL)";

    private TrackerEventTable() {
    }

    public static ContentValues toContentValues(Event event, Gson gson) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_EVENT, gson.toJson(event));
        return values;
    }

    /**
     * Rows whose JSON cannot be read come back with a null event.
     */
    public static List<DbEvent> parseCursorAndClose(Cursor cursor, Gson gson) {
        List<DbEvent> events = new ArrayList<>();
        try {
            int idIndex = cursor.getColumnIndexOrThrow(COLUMN_ID);
            int eventIndex = cursor.getColumnIndexOrThrow(COLUMN_EVENT);
            while (cursor.moveToNext()) {
                Event event;
                try {
                    // A row that fails to parse still becomes a DbEvent, so its id stays available
                    // to the caller.
                    event = gson.fromJson(cursor.getString(eventIndex), Event.class);
                } catch (JsonParseException e) {
                    event = null;
                }
                events.add(new DbEvent(cursor.getLong(idIndex), event));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /**
     * The event as it reads back from the table.
     */
    public static Event serializeAndDeserializeEvent(Gson gson, Event event) {
        return gson.fromJson(gson.toJson(event), Event.class);
    }
}
