/*
 * Room database implementation for a single table, circuit_breaker, reached through one lazily
 * created DAO. The open helper creates the schema at version 1 and records an identity hash that
 * later opens check. On each open it validates the on-disk columns against the expected ones and
 * forwards lifecycle events to any registered callbacks. clearAllTables wipes the table in a
 * transaction, then checkpoints the WAL and vacuums. No auto migrations or auto-migration specs
 * are declared.
 */
package com.ixlera.sdk.core.persistence.storage

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.ixlera.sdk.CircuitBreakerDao
import com.ixlera.sdk.CircuitBreakerDao_Impl
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

class IxleraCoreDatabase_Impl : IxleraCoreDatabase() {

    /**
     * Volatile makes a DAO assigned inside the lock visible to threads that read the field without
     * taking the lock.
     */
    @Volatile
    private var _CircuitBreakerDao: CircuitBreakerDao? = null

    /**
     * Uses double-checked locking: the check without the lock serves the common case, and the
     * second check inside the lock ensures only one CircuitBreakerDao_Impl is created per
     * database.
     */
    override fun getCoreDao(): CircuitBreakerDao {
        return if (_CircuitBreakerDao != null) {
            _CircuitBreakerDao!!
        } else {
            synchronized(this) {
                if (_CircuitBreakerDao == null) {
                    _CircuitBreakerDao = CircuitBreakerDao_Impl(this)
                }
                _CircuitBreakerDao!!
            }
        }
    }

    override fun clearAllTables() {
        // Room throws if this runs on the main thread, unless main-thread queries were allowed.
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            db.execSQL("DELETE FROM `circuit_breaker`")
            super.setTransactionSuccessful()
        } finally {
            // In finally, so a failed delete is rolled back instead of leaving the transaction
            // open.
            super.endTransaction()
            // The checkpoint moves WAL contents into the main file so VACUUM can shrink it. SQLite
            // refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
            // still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        // Observers are notified only for circuit_breaker, since there are no shadow or view
        // tables.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "circuit_breaker")
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(1) {
                override fun createAllTables(_db: SupportSQLiteDatabase) {
                    // Uses a composite key, so one identifier can have many rows with different
                    // times, while inserting the same identifier and time twice violates the key.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `circuit_breaker` (`identifier` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`identifier`, `time`))")
                    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // Row 42 stores the schema hash that RoomOpenHelper compares on later opens
                    // with the hashes passed below. A mismatch stops the database from opening.
                    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a101fff4d9161a03f3a4a56fed3e82b')")
                }

                override fun dropAllTables(_db: SupportSQLiteDatabase) {
                    // Called for destructive migration: the table is dropped before callbacks are
                    // told, so they see the empty schema.
                    _db.execSQL("DROP TABLE IF EXISTS `circuit_breaker`")
                    if (mCallbacks != null) {
                        for (_i in mCallbacks!!.indices) {
                            mCallbacks!![_i].onDestructiveMigration(_db)
                        }
                    }
                }

                override fun onCreate(_db: SupportSQLiteDatabase) {
                    if (mCallbacks != null) {
                        for (_i in mCallbacks!!.indices) {
                            mCallbacks!![_i].onCreate(_db)
                        }
                    }
                }

                override fun onOpen(_db: SupportSQLiteDatabase) {
                    // mDatabase must be set before the invalidation tracker is initialised,
                    // because the tracker works against this open database.
                    mDatabase = _db
                    internalInitInvalidationTracker(_db)
                    if (mCallbacks != null) {
                        for (_i in mCallbacks!!.indices) {
                            mCallbacks!![_i].onOpen(_db)
                        }
                    }
                }

                override fun onPreMigrate(_db: SupportSQLiteDatabase) {
                    // Removes Room's FTS sync triggers before any migration runs.
                    dropFtsSyncTriggers(_db)
                }

                override fun onPostMigrate(_db: SupportSQLiteDatabase) {
                }

                // Primary-key positions 1 and 2 must match the key order in the CREATE statement.
                // Any difference in name, type, nullability or key position returns a failed
                // result carrying the expected and found descriptions.
                override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    val _columnsCircuitBreakerData = HashMap<String, TableInfo.Column>(2)
                    _columnsCircuitBreakerData["identifier"] = TableInfo.Column("identifier", "TEXT", true, 1, null, 1)
                    _columnsCircuitBreakerData["time"] = TableInfo.Column("time", "INTEGER", true, 2, null, 1)
                    val _foreignKeysCircuitBreakerData = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesCircuitBreakerData = HashSet<TableInfo.Index>(0)
                    val _infoCircuitBreakerData = TableInfo("circuit_breaker", _columnsCircuitBreakerData, _foreignKeysCircuitBreakerData, _indicesCircuitBreakerData)
                    val _existingCircuitBreakerData = TableInfo.read(_db, "circuit_breaker")
                    if (!_infoCircuitBreakerData.equals(_existingCircuitBreakerData)) {
                        return RoomOpenHelper.ValidationResult(false, "circuit_breaker(com.ixlera.sdk.core.persistence.storage.CircuitBreakerData).\n Expected:\n$_infoCircuitBreakerData\n Found:\n$_existingCircuitBreakerData")
                    }
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            },
            "6a101fff4d9161a03f3a4a56fed3e82b",
            "434d2a02748742319152914505ce8378"
        )
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // Returns an empty list because no auto migrations are declared.
        return Arrays.asList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // The DAO supplies the list of type converters it needs.
        _typeConvertersMap[CircuitBreakerDao::class.java] = CircuitBreakerDao_Impl.getRequiredConverters()
        return _typeConvertersMap
    }
}
