/*
 * Provides a single process-wide Room database for in-app display records and exposes its display
 * DAO. Schema version 2 is upgraded to 3 by adding a clientId column.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.display;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class InAppDisplayDatabase extends RoomDatabase {

    private static InAppDisplayDatabase instance;

    private static final String DB_NAME = "inapp_display_db";

    public abstract InAppDisplayDao displayDao();

    public static synchronized InAppDisplayDatabase getInstance( final Context context ) {
        if ( instance == null ) {
            // The application context keeps the cached instance from holding on to an activity or
            // service.
            RoomDatabase.Builder builder = Room.databaseBuilder( context.getApplicationContext(), InAppDisplayDatabase.class, DB_NAME );
            builder.addMigrations(MIGRATION_2_3);
            // Any upgrade path without a registered migration drops and recreates the tables,
            // which discards stored displays.
            builder.fallbackToDestructiveMigration();
            instance = (InAppDisplayDatabase) builder.build();
        }
        return instance;
    }

    /**
     * Migration from 2 to 3 DB version that includes adding a clientId column to the DISPLAY table.
     */
    static final Migration MIGRATION_2_3 = new Migration( 2, 3 ) {
        @Override
        public void migrate( @NonNull SupportSQLiteDatabase database ) {
            // Existing rows get a NULL clientId and match only by clientUuid until
            // updateClientIdInRowsWithUuid fills the column.
            database.execSQL("ALTER TABLE display ADD COLUMN clientId TEXT");
        }
    };
}
