/*
 * Opens one shared Room database file named triggers_db and exposes the trigger DAO. Old schemas
 * are upgraded with the two migrations below, and when no migration path fits, the database is
 * deleted and recreated.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class InAppTriggerDatabase extends RoomDatabase {

  private static final String DB_NAME = "triggers_db";

  private static InAppTriggerDatabase instance;

  /**
   * Synchronized so that concurrent first calls build only one instance; the application context
   * keeps the singleton from holding a shorter-lived context.
   */
  public static synchronized InAppTriggerDatabase getInstance(Context context) {

    if (instance == null) {
      Builder<InAppTriggerDatabase> builder = Room
          .databaseBuilder(context.getApplicationContext(), InAppTriggerDatabase.class, DB_NAME);
      builder.addMigrations(migration3To4);
      builder.addMigrations(migration4To5);
      // Any version step that no migration covers drops all stored triggers instead of failing to
      // open.
      builder.fallbackToDestructiveMigration();
      instance = builder.build();
    }

    return instance;
  }

  public abstract InAppTriggerDao triggerDao();

  // Rebuilds the table with a primary key on (campaignHash, triggerName)
  static final Migration migration3To4 = new Migration(3, 4) {
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      // SQLite cannot add a primary key to an existing table, so the rows are copied into a new
      // one. Old rows must have a non-null hash and name and be unique on that pair, or the insert
      // fails and the upgrade aborts.
      database.execSQL("CREATE TABLE IF NOT EXISTS triggers_temp (clientUuid TEXT, campaignHash TEXT NOT NULL, expiration INTEGER, triggerName TEXT NOT NULL, PRIMARY KEY('campaignHash','triggerName'))");
      database.execSQL("INSERT INTO triggers_temp (clientUuid, campaignHash, expiration, triggerName) SELECT clientUuid, campaignHash, expiration, triggerName FROM triggers");
      database.execSQL("DROP TABLE triggers");
      database.execSQL("ALTER TABLE triggers_temp RENAME TO triggers");
    }
  };

  static final Migration migration4To5 = new Migration(4, 5) {
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
      // The new column is nullable, so rows carried over from version 4 get a NULL clientId.
      database.execSQL("ALTER TABLE triggers ADD COLUMN clientId TEXT");
    }
  };
}
