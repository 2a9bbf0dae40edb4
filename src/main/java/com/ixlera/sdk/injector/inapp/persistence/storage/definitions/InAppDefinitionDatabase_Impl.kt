/*
 * Backs a Room database at schema version 3 whose single table, definitions, stores each
 * definition as TEXT with an optional expiration, keyed by campaignHash together with clientUuid.
 * The open helper's delegate creates, drops and checks that table, and onOpen starts invalidation
 * tracking before builder callbacks run. The DAO is made lazily, and clearAllTables deletes rows
 * rather than the table, so the schema and stored identity hash survive a clear.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions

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
public class InAppDefinitionDatabase_Impl : InAppDefinitionDatabase() {
  /**
   * Created once on the first inAppDefinitionDao call and shared afterwards.
   */
  private val _inAppDefinitionDao: Lazy<InAppDefinitionDao> = lazy {
      InAppDefinitionDao_Impl(this)
  }

  override fun clearAllTables() {
    super.assertNotMainThread();
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `definitions`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "definitions")
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Version 3 is what the file is stamped with after creation. An older file needs a migration
    // from the builder or destructive fallback, since getAutoMigrations supplies none.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(3) {
      public override fun createAllTables(rawQuery: SupportSQLiteDatabase) {
        // The composite key lets one campaignHash appear once per clientUuid. Inserting the same
        // pair again is rejected unless the DAO uses a replace strategy.
        rawQuery.execSQL("CREATE TABLE IF NOT EXISTS `definitions` (`campaignHash` TEXT NOT NULL, `clientUuid` TEXT NOT NULL, `clientId` TEXT, `expiration` INTEGER, `definition` TEXT, PRIMARY KEY(`campaignHash`, `clientUuid`))")
        rawQuery.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        rawQuery.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1626583e16c2c5efac7ce78301b98bf4')")
      }

      public override fun dropAllTables(rawQuery: SupportSQLiteDatabase) {
        rawQuery.execSQL("DROP TABLE IF EXISTS `definitions`")
        // Builder callbacks learn of the destructive migration after the table is dropped and
        // before it is rebuilt.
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
        mDatabase = rawQuery
        internalInitInvalidationTracker(rawQuery)
        if (mCallbacks != null) {
          for (i in 0 until mCallbacks!!.size) {
            mCallbacks!!.get(i).onOpen(rawQuery)
          }
        }
      }

      public override fun onPreMigrate(rawQuery: SupportSQLiteDatabase) {
        // Removes Room's FTS sync triggers before migrations run, so migration SQL does not fire
        // them while tables change.
        dropFtsSyncTriggers(rawQuery)
      }

      public override fun onPostMigrate(rawQuery: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(rawQuery: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsDefinitions: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        // campaignHash 1 and clientUuid 2 give the order of the composite primary key, and 0 marks
        // the other three columns as outside it.
        _columnsDefinitions.put("campaignHash", TableInfo.Column("campaignHash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDefinitions.put("clientUuid", TableInfo.Column("clientUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDefinitions.put("clientId", TableInfo.Column("clientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDefinitions.put("expiration", TableInfo.Column("expiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDefinitions.put("definition", TableInfo.Column("definition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDefinitions: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDefinitions: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDefinitions: TableInfo = TableInfo("definitions", _columnsDefinitions, _foreignKeysDefinitions, _indicesDefinitions)
        // Reads the live columns, foreign keys and indices from SQLite for a field-by-field
        // comparison with the expected description.
        val _existingDefinitions: TableInfo = read(rawQuery, "definitions")
        // Any difference, such as definition being NOT NULL in the file, fails validation, and
        // RoomOpenHelper then throws with the Expected and Found text.
        if (!_infoDefinitions.equals(_existingDefinitions)) {
          return RoomOpenHelper.ValidationResult(false, "definitions(com.ixlera.sdk.injector.inapp.persistence.storage.definitions.InAppStorageDefinition).\n"
                  + " Expected:\n" + _infoDefinitions + "\n"
                  + " Found:\n" + _existingDefinitions)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "1626583e16c2c5efac7ce78301b98bf4", "f73a9a7dbee85f4c3e53785178f7b096")
    // Uses the builder's database name, so a null name gives an in-memory database. The callback
    // installed here drives creation, migration and validation.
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
    // Lets Room check, when the database is built, that every converter the DAO declares was
    // supplied to the builder.
    _typeConvertersMap.put(InAppDefinitionDao::class.java, InAppDefinitionDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun inAppDefinitionDao(): InAppDefinitionDao = _inAppDefinitionDao.value
}
