/*
 * Holds the single Room database named variants_db that backs VariantDao. It is built on the first
 * getInstance call with the application context. An upgrade from version 2 to 3 runs
 * MIGRATION_2_3, and any other version change that has no migration rebuilds the database and
 * loses stored variants. peekInstance returns the current instance without building one, and the
 * migration uses it to reach the DAO.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixlera.sdk.ClientSessionImpl;
import com.ixlera.sdk.client.Client;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class VariantDatabase extends RoomDatabase {
    private static final String DB_NAME = "variants_db";
    private static VariantDatabase instance;

    public abstract VariantDao variantDao();

    /**
     * Adds clientId, then copies all rows into a new table whose composite primary key is
     * campaignHash plus clientUuid and renames it, because SQLite's ALTER TABLE cannot change a
     * primary key. The clientId update that follows is subscribed on the io scheduler, so it runs
     * outside the migration's own statements and its completion is not awaited.
     */
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE variants ADD COLUMN clientId TEXT");
            database.execSQL("CREATE TABLE IF NOT EXISTS variants_temp " +
                    "(clientUuid TEXT NOT NULL, campaignHash TEXT NOT NULL, expiration INTEGER, clientId TEXT, variantId TEXT, " +
                    "PRIMARY KEY('campaignHash','clientUuid'))");
            database.execSQL("INSERT INTO variants_temp " +
                    "(clientUuid, campaignHash, expiration, clientId, variantId) " +
                    "SELECT clientUuid, campaignHash, expiration, clientId, variantId " +
                    "FROM variants");
            database.execSQL("DROP TABLE variants");
            database.execSQL("ALTER TABLE variants_temp RENAME TO variants");

            // The current uuid and client id are read at migration time and passed to the
            // asynchronous update below.
            String uuid = Client.getUuid();
            String token = ClientSessionImpl.getInstance().getClientId();
            // Rows already stored under the current uuid get the current client id.
            VariantDatabase.peekInstance().variantDao().updateClientIdInRowsWithUuid(uuid, token).subscribeOn(Schedulers.io()).subscribe();
        }
    };

    public static VariantDatabase peekInstance() {
        return instance;
    }


    /**
     * Synchronized so that concurrent first calls build only one database. The application context
     * keeps the instance from holding a shorter-lived context.
     */
    public synchronized static VariantDatabase getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<VariantDatabase> builder = Room.databaseBuilder(context.getApplicationContext(),
                    VariantDatabase.class, DB_NAME);
            builder.addMigrations(MIGRATION_2_3);
            // Without a matching migration, Room drops and recreates the tables instead of failing
            // to open the database.
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
        }

        return instance;
    }
}
