/*
 * Lazily opens one Room database for the process, which holds the DAO for the circuit breaker's
 * failures.
 */
package com.ixlera.sdk.core.persistence.storage;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixlera.sdk.CircuitBreakerDao;

/**
 * The SDK's own database: the circuit breaker's failures.
 */
public abstract class IxleraCoreDatabase extends RoomDatabase {

    private static final String DB_NAME = "ixlera_core_db";

    private static IxleraCoreDatabase instance;

    public abstract CircuitBreakerDao getCoreDao();

    public static synchronized IxleraCoreDatabase getInstance(Context context) {
        if (instance == null) {
            // Only the first call's context is used, through its application context. Queries may
            // run on the main thread, and a schema version change without a migration drops the
            // stored failures.
            instance = Room.databaseBuilder(context.getApplicationContext(), IxleraCoreDatabase.class, DB_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
