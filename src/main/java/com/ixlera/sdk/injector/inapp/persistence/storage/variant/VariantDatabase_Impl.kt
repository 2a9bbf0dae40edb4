/*
 * Room database implementation holding one table, variants, at schema version 3. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops and validates that table, and passes create,
 * open and destructive-migration events on to the registered callbacks. The invalidation tracker
 * watches variants, and clearAllTables empties the table and compacts the file. variantDao hands
 * out a single, lazily built DAO.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.variant

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays

class VariantDatabase_Impl : VariantDatabase() {
	/**
	 * Volatile so that the unlocked read in variantDao sees an instance fully published by another
	 * thread.
	 */
	@Volatile
	private var _variantDao: VariantDao? = null

	public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
		val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(3) {
			override fun createAllTables(db: SupportSQLiteDatabase) {
				// The composite primary key allows one row per campaignHash and clientUuid pair;
				// the other three columns may be null.
				db.execSQL("CREATE TABLE IF NOT EXISTS `variants` (`campaignHash` TEXT NOT NULL, `clientUuid` TEXT NOT NULL, `clientId` TEXT, `variantId` TEXT, `expiration` INTEGER, PRIMARY KEY(`campaignHash`, `clientUuid`))")
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
				// The stored string is the same one passed as the first hash argument to
				// RoomOpenHelper below.
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69573fb56129492c8e09db0f9c50ee55')")
			}

			override fun dropAllTables(db: SupportSQLiteDatabase) {
				// Callbacks get onDestructiveMigration only after the table is gone.
				db.execSQL("DROP TABLE IF EXISTS `variants`")
				if (this@VariantDatabase_Impl.mCallbacks != null) {
					for (_i in this@VariantDatabase_Impl.mCallbacks!!.indices) {
						(this@VariantDatabase_Impl.mCallbacks!![_i] as RoomDatabase.Callback).onDestructiveMigration(db)
					}
				}
			}

			override fun onCreate(db: SupportSQLiteDatabase) {
				if (this@VariantDatabase_Impl.mCallbacks != null) {
					for (_i in this@VariantDatabase_Impl.mCallbacks!!.indices) {
						(this@VariantDatabase_Impl.mCallbacks!![_i] as RoomDatabase.Callback).onCreate(db)
					}
				}
			}

			override fun onOpen(db: SupportSQLiteDatabase) {
				// The database reference and invalidation tracker are set up before the registered
				// callbacks run, so the callbacks see both ready.
				this@VariantDatabase_Impl.mDatabase = db
				this@VariantDatabase_Impl.internalInitInvalidationTracker(db)
				if (this@VariantDatabase_Impl.mCallbacks != null) {
					for (_i in this@VariantDatabase_Impl.mCallbacks!!.indices) {
						(this@VariantDatabase_Impl.mCallbacks!![_i] as RoomDatabase.Callback).onOpen(db)
					}
				}
			}

			override fun onPostMigrate(db: SupportSQLiteDatabase) {
			}

			override fun onPreMigrate(db: SupportSQLiteDatabase) {
				// Clears FTS sync triggers before any migration runs.
				dropFtsSyncTriggers(db)
			}

			// The expected layout must match createAllTables: primary key positions 1 and 2 follow
			// the key order, and 0 marks the non-key columns.
			override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
				val _columnsVariants: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
				_columnsVariants.put("campaignHash", TableInfo.Column("campaignHash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
				_columnsVariants.put("clientUuid", TableInfo.Column("clientUuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
				_columnsVariants.put("clientId", TableInfo.Column("clientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
				_columnsVariants.put("variantId", TableInfo.Column("variantId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
				_columnsVariants.put("expiration", TableInfo.Column("expiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
				val _foreignKeysVariants: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
				val _indicesVariants: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
				val _infoVariants: TableInfo = TableInfo("variants", _columnsVariants, _foreignKeysVariants, _indicesVariants)
				val _existingVariants: TableInfo = TableInfo.read(db, "variants")
				// Any difference, such as an existing table without expiration, fails validation,
				// and the message gives both layouts.
				if (!_infoVariants.equals(_existingVariants)) {
					return RoomOpenHelper.ValidationResult(false,
							"variants(com.ixlera.sdk.injector.inapp.persistence.storage.variant.VariantContainer).\n Expected:\n" + _infoVariants + "\n Found:\n" + _existingVariants)
				}
				return RoomOpenHelper.ValidationResult(true, null)
			}
		}, "69573fb56129492c8e09db0f9c50ee55", "ac724dca890ccc198fb420838c4ec5d8")
		val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
				SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
		return config.sqliteOpenHelperFactory.create(_sqliteConfig)
	}

	public override fun createInvalidationTracker(): InvalidationTracker {
		val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
		val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
		// There are no shadow tables or views, so only variants is tracked for changes.
		return InvalidationTracker(this, _shadowTablesMap, _viewTables, "variants")
	}

	public override fun clearAllTables() {
		// Throws when called on the main thread unless the database allows main-thread queries.
		super.assertNotMainThread()
		val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
		try {
			super.beginTransaction()
			// The delete runs inside a transaction, and the finally block ends that transaction
			// even if the delete throws.
			_db.execSQL("DELETE FROM `variants`")
			super.setTransactionSuccessful()
		} finally {
			super.endTransaction()
			// After the transaction ends, a full WAL checkpoint and a VACUUM shrink the file; the
			// VACUUM is skipped while a transaction is still open, since SQLite refuses it inside
			// one.
			_db.query("PRAGMA wal_checkpoint(FULL)").close()
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM")
			}
		}
	}

	public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
		val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
		// The type converters the DAO needs are listed under the DAO class.
		_typeConvertersMap.put(VariantDao::class.java, VariantDao_Impl.getRequiredConverters())
		return _typeConvertersMap
	}

	public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
		val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
		// Empty: this database declares no auto-migration specs.
		return _autoMigrationSpecsSet
	}

	public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
		// No auto-migrations are provided.
		val _autoMigrations: List<Migration> = Arrays.asList<Migration>()
		return _autoMigrations
	}

	public override fun variantDao(): VariantDao {
		// Double-checked locking: the fast path skips the lock once the DAO exists, and the second
		// check inside the lock stops two threads from creating separate instances.
		if (_variantDao != null) {
			return _variantDao!!
		} else {
			synchronized(this) {
				if (_variantDao == null) {
					_variantDao = VariantDao_Impl(this)
				}
				return _variantDao!!
			}
		}
	}
}
