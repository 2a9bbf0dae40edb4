/*
 * Backs CircuitBreakerDao with a Room database. Inserts go through an insertion adapter, counts
 * through a pooled query, and deletes through one shared prepared statement that is reused across
 * calls. Each write runs in its own transaction, which is committed only when
 * setTransactionSuccessful is reached.
 */
package com.ixlera.sdk;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlera.sdk.core.persistence.storage.CircuitBreakerData;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the circuit_breaker table.
 */
public final class CircuitBreakerDao_Impl implements CircuitBreakerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CircuitBreakerData> __insertionAdapterOfCircuitBreakerData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFailures;

  public CircuitBreakerDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds identifier as parameter 1 and time as parameter 2 of the INSERT OR REPLACE.
    this.__insertionAdapterOfCircuitBreakerData = new EntityInsertionAdapter<CircuitBreakerData>(__db) {
      @Override
      protected String createQuery() {
        // Two failures in the same millisecond count once.
        return "INSERT OR REPLACE INTO `circuit_breaker` (`identifier`,`time`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CircuitBreakerData value) {
        // A null identifier is stored as SQL NULL, and `identifier = ?` in the count and delete
        // queries never matches NULL.
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdentifier());
        }
        stmt.bindLong(2, value.getTime());
      }
    };
    this.__preparedStmtOfDeleteFailures = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM circuit_breaker WHERE identifier = ?";
      }
    };
  }

  @Override
  public void insertFailure(final CircuitBreakerData failure) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCircuitBreakerData.insert(failure);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countFailuresSince(final String identifier, final long since) {
    // The comparison is strict, so only later failures are counted. For example, with since =
    // 1000, rows at 1000 and 1001 give a count of 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM circuit_breaker WHERE identifier = ? AND time > ?", 2);
    if (identifier == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, identifier);
    }
    _statement.bindLong(2, since);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) returns one row; the 0 only covers a cursor with no row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      // Both the cursor and the pooled query are released in finally, even when reading fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteFailures(final String identifier) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is handed back in finally so the next delete can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFailures.acquire();
    if (identifier == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, identifier);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFailures.release(_stmt);
    }
  }

  /**
   * This DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
