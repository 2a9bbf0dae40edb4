/*
 * Room database implementation for the triggers table. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates, drops and validates triggers and stores the schema identity.
 * createInvalidationTracker watches triggers, clearAllTables empties it, and triggerDao lazily
 * builds one shared DAO. Rows are keyed by the pair campaignHash and triggerName, and both are NOT
 * NULL.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of InAppTriggerDatabase: schema version 5, one table, triggers.
 */
public final class InAppTriggerDatabase_Impl extends InAppTriggerDatabase {
  /**
   * Volatile, so the unlocked read in triggerDao sees a DAO that another thread built completely
   * inside the lock.
   */
  private volatile InAppTriggerDao _inAppTriggerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's number is the schema version this code expects. The two hash strings after
    // the delegate are checked against room_master_table when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column order and key as migration4To5 leaves an older table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `triggers` (`clientUuid` TEXT, `campaignHash` TEXT NOT NULL, `expiration` INTEGER, `triggerName` TEXT NOT NULL, `clientId` TEXT, PRIMARY KEY(`campaignHash`, `triggerName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b8e2d4f6a1c3e7b9d0f2a4c6e8b1d3f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `triggers`");
        // Registered callbacks get onDestructiveMigration only after the table has been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker and the callbacks run, so they all see
        // the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the full-text sync triggers ahead of a migration. These are SQLite triggers, not
        // rows or the table named triggers, which is left alone.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation compares columns by name, type, nullability and key position, so the column
        // order in the CREATE statement does not matter. campaignHash is key position 1 and
        // triggerName is position 2, and both are NOT NULL. clientUuid, expiration and clientId
        // are nullable and outside the key.
        final HashMap<String, TableInfo.Column> _columnsTriggers = new HashMap<String, TableInfo.Column>(5);
        _columnsTriggers.put("clientUuid", new TableInfo.Column("clientUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key leaves out clientUuid, so rows for two clients with the same campaignHash and
        // triggerName share one key.
        _columnsTriggers.put("campaignHash", new TableInfo.Column("campaignHash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriggers.put("expiration", new TableInfo.Column("expiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriggers.put("triggerName", new TableInfo.Column("triggerName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriggers.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTriggers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTriggers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTriggers = new TableInfo("triggers", _columnsTriggers, _foreignKeysTriggers, _indicesTriggers);
        final TableInfo _existingTriggers = TableInfo.read(_db, "triggers");
        // For example, in a table keyed only by campaignHash, triggerName has position 0 instead
        // of 2. Equality then fails and the open is rejected with both descriptions.
        if (!_infoTriggers.equals(_existingTriggers)) {
          return new RoomOpenHelper.ValidationResult(false, "triggers(com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger).\n"
                  + " Expected:\n" + _infoTriggers + "\n"
                  + " Found:\n" + _existingTriggers);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b8e2d4f6a1c3e7b9d0f2a4c6e8b1d3f", "0e2c4a6b8d1f3e5a7c9b2d4f6a8c0e1b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only triggers is watched for invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "triggers");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the work below blocks.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `triggers`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the delete failed. The checkpoint flushes the WAL, and VACUUM runs only when
      // no outer transaction remains, since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Reports the converter classes the DAO needs, keyed by the DAO's class.
    _typeConvertersMap.put(InAppTriggerDao.class, InAppTriggerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Empty, so no automatic migration comes from here.
    return Arrays.asList();
  }

  @Override
  public InAppTriggerDao triggerDao() {
    // Double-checked locking: the second check inside the lock stops two threads from each
    // building a DAO.
    if (_inAppTriggerDao != null) {
      return _inAppTriggerDao;
    } else {
      synchronized(this) {
        if(_inAppTriggerDao == null) {
          _inAppTriggerDao = new InAppTriggerDao_Impl(this);
        }
        return _inAppTriggerDao;
      }
    }
  }
}
