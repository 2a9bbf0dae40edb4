/*
 * Keeps one lazily built Room database named inapp_definitions_db that hands out the definitions
 * DAO. getInstance builds it once under the class lock, while peekInstance returns whatever exists
 * without building, so it gives null before the first getInstance. Version 2 upgrades through
 * MIGRATION_2_3. Any other missing upgrade path drops and recreates the tables, losing stored
 * definitions.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixlera.sdk.ClientSessionImpl;
import com.ixlera.sdk.client.Client;

import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class InAppDefinitionDatabase extends RoomDatabase {

    private static final String DB_NAME = "inapp_definitions_db";

    public abstract InAppDefinitionDao inAppDefinitionDao();

    private static InAppDefinitionDatabase instance;

    /**
     * Not synchronized; callers must handle null.
     */
    public static InAppDefinitionDatabase peekInstance() {
        return instance;
    }

    /**
     * The column is added first so the copy into the temp table can select clientId. Swapping in
     * the temp table leaves (campaignHash, clientUuid) as the primary key.
     */
    static final Migration MIGRATION_2_3 = new Migration(2,3){
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            //add clientId column
            database.execSQL("ALTER TABLE definitions ADD COLUMN clientId TEXT");
            //create temp table
            database.execSQL("CREATE TABLE IF NOT EXISTS definitions_temp (clientUuid TEXT NOT NULL, campaignHash TEXT NOT NULL, expiration INTEGER, clientId TEXT, definition TEXT, PRIMARY KEY('campaignHash','clientUuid'))");
            //insert saved data to temp table
            database.execSQL("INSERT INTO definitions_temp (clientUuid, campaignHash, expiration, clientId, definition) SELECT clientUuid, campaignHash, expiration, clientId, definition FROM definitions");
            //drop old table
            database.execSQL("DROP TABLE definitions");
            //rename temp table to old
            database.execSQL("ALTER TABLE definitions_temp RENAME TO definitions");

            //add clientId to entries with same uuid
            String uuid = Client.getUuid();
            // Only rows of the current uuid get a clientId; rows of other uuids keep NULL.
            String clientId = ClientSessionImpl.getInstance().getClientId();
            database.execSQL("UPDATE definitions SET clientId = ? WHERE clientUuid = ?", new Object[]{clientId, uuid});
        }
    };


    public static synchronized InAppDefinitionDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the singleton does not hold the caller's context.
            RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(),
                    InAppDefinitionDatabase.class,
                    DB_NAME);
            builder.addMigrations(MIGRATION_2_3);
            builder.fallbackToDestructiveMigration();
            instance = (InAppDefinitionDatabase) builder.build();
        }
        return instance;
    }
}
