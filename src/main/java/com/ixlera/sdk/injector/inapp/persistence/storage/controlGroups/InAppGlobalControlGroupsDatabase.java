/*
 * Hands out one Room database shared by the whole process. getInstance builds it on the first call
 * and returns the same object afterwards, and callers reach the control groups through
 * inAppGCGDao.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The database of the clients' global control groups.
 */
public abstract class InAppGlobalControlGroupsDatabase extends RoomDatabase {

    private static final String DB_NAME = "inapp_gcg_db";

    private static InAppGlobalControlGroupsDatabase instance;

    public abstract InAppGlobalControlGroupsDao inAppGCGDao();

    /**
     * Synchronized so two first calls cannot build two databases. A context passed after the first
     * call is ignored, and only its application context is kept.
     */
    public static synchronized InAppGlobalControlGroupsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), InAppGlobalControlGroupsDatabase.class, DB_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
