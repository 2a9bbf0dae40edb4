/*
 * Backs a Room database at schema version 2 that holds one table, global_control_groups, keyed by
 * the pair clientUuid and controlGroupUuid. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, validates and opens this table and records an identity hash. The other methods
 * tell Room which invalidation tracker and type converters to use and that there are no
 * auto-migrations. The DAO is built lazily against this instance, and clearAllTables empties the
 * table off the main thread.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class InAppGlobalControlGroupsDatabase_Impl : InAppGlobalControlGroupsDatabase() {
  /**
   * Built on first access and then reused, so every call to inAppGCGDao returns the same DAO bound
   * to this database.
   */
  private val _inAppGlobalControlGroupsDao: Lazy<InAppGlobalControlGroupsDao> = lazy {
      InAppGlobalControlGroupsDao_Impl(this)
  }

  override fun clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // delete, checkpoint and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `global_control_groups`")
      super.setTransactionSuccessful()
    } finally {
      // Runs in finally so the transaction is always closed. If the delete threw,
      // setTransactionSuccessful never ran and the delete is rolled back.
      super.endTransaction()
      // The full checkpoint moves write-ahead log pages into the main file before compaction. The
      // returned cursor is closed at once because only its side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when this was called while an
      // outer transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // With no shadow tables and no views, the tracker watches only global_control_groups, so
    // observers of that table learn of writes made through this database.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "global_control_groups")
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Version 2 is compared with the version stored in the file. When they differ, RoomOpenHelper
    // runs the builder's migrations, or calls dropAllTables and then createAllTables if
    // destructive fallback is allowed.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
      public override fun createAllTables(rawQuery: SupportSQLiteDatabase) {
        rawQuery.execSQL("CREATE TABLE IF NOT EXISTS `global_control_groups` (`clientUuid` TEXT NOT NULL, `clientId` TEXT, `controlGroupUuid` TEXT NOT NULL, `isInGCG` INTEGER, `expiration` INTEGER, PRIMARY KEY(`clientUuid`, `controlGroupUuid`))")
        rawQuery.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The row with fixed id 42 stores the identity hash that RoomOpenHelper compares on each
        // open with the first hash passed below, so a file written for another schema is detected.
        rawQuery.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb335b5f8e27b701691a98924309a39d')")
      }

      public override fun dropAllTables(rawQuery: SupportSQLiteDatabase) {
        rawQuery.execSQL("DROP TABLE IF EXISTS `global_control_groups`")
        if (mCallbacks != null) {
          for (i in 0 until mCallbacks!!.size) {
            mCallbacks!!.get(i).onDestructiveMigration(rawQuery)
          }
        }
      }

      public override fun onCreate(rawQuery: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (i in 0 until mCallbacks!!.size) {
            mCallbacks!!.get(i).onCreate(rawQuery)
          }
        }
      }

      public override fun onOpen(rawQuery: SupportSQLiteDatabase) {
        // Stored before the tracker and callbacks run, so queries they issue go to this open
        // connection.
        mDatabase = rawQuery
        internalInitInvalidationTracker(rawQuery)
        if (mCallbacks != null) {
          for (i in 0 until mCallbacks!!.size) {
            mCallbacks!!.get(i).onOpen(rawQuery)
          }
        }
      }

      public override fun onPreMigrate(rawQuery: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(rawQuery)
      }

      public override fun onPostMigrate(rawQuery: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(rawQuery: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The fourth argument is the column's place in the primary key: clientUuid 1 and
        // controlGroupUuid 2 follow PRIMARY KEY(clientUuid, controlGroupUuid), and 0 marks a
        // column outside the key.
        val _columnsGlobalControlGroups: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsGlobalControlGroups.put("clientUuid", TableInfo.Column("clientUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGlobalControlGroups.put("clientId", TableInfo.Column("clientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGlobalControlGroups.put("controlGroupUuid", TableInfo.Column("controlGroupUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGlobalControlGroups.put("isInGCG", TableInfo.Column("isInGCG", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGlobalControlGroups.put("expiration", TableInfo.Column("expiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGlobalControlGroups: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesGlobalControlGroups: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoGlobalControlGroups: TableInfo = TableInfo("global_control_groups", _columnsGlobalControlGroups, _foreignKeysGlobalControlGroups, _indicesGlobalControlGroups)
        val _existingGlobalControlGroups: TableInfo = read(rawQuery, "global_control_groups")
        if (!_infoGlobalControlGroups.equals(_existingGlobalControlGroups)) {
          // An invalid result makes RoomOpenHelper throw with this text. For example, if a
          // migration left isInGCG as TEXT, the Expected and Found dumps differ on that column.
          return RoomOpenHelper.ValidationResult(false, "global_control_groups(com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups.InAppGCGStorageInfo).\n"
                  + " Expected:\n" + _infoGlobalControlGroups + "\n"
                  + " Found:\n" + _existingGlobalControlGroups)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "fb335b5f8e27b701691a98924309a39d", "ae178ca86aea7caf0e830b92643e3dc3")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: List<Migration> = Arrays.asList<Migration>()

    return _autoMigrations
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(InAppGlobalControlGroupsDao::class.java, InAppGlobalControlGroupsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun inAppGCGDao(): InAppGlobalControlGroupsDao = _inAppGlobalControlGroupsDao.value
}
