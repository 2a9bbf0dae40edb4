/*
 * Opens the buffer's SQLite file at version 1 with the SDK's application context. It creates the
 * event table from the tracker's table definition.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventsBuffer;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.persistence.sqllite.table.TrackerEventTable;

/**
 * The database of events buffered for in-app messages; same table as the tracker's, another file.
 */
public class InAppBufferEventDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "ixlera_inapp_events_buffer.db";
    private static final int DB_VERSION = 1;

    public InAppBufferEventDbHelper() {
        super(Ixlera.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TrackerEventTable.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so buffered events are
        // discarded, not migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TrackerEventTable.TABLE_NAME);
        onCreate(db);
    }
}
