/*
 * Opens ixlera_tracker_events.db through the application context at version 1. onCreate creates
 * the tracker event table.
 */
package com.ixlera.sdk;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.persistence.sqllite.table.TrackerEventTable;

/**
 * The database of events waiting to be sent.
 */
public class EventDatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "ixlera_tracker_events.db";
    private static final int DB_VERSION = 1;

    public EventDatabaseHelper() {
        super(Ixlera.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TrackerEventTable.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On any version change the table is dropped and recreated, so events still waiting to be
        // sent are discarded rather than migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TrackerEventTable.TABLE_NAME);
        onCreate(db);
    }
}
