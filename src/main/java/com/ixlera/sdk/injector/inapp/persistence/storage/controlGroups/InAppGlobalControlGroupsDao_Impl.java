/*
 * Implements the control-group DAO on Room's SQLite layer. Saves go through an insertion adapter
 * that binds each InAppGCGInfo field, storing the Boolean as 1 or 0 and the Date as epoch
 * milliseconds through TimeStampConverter. The lookup reverses that mapping when it reads the
 * cursor. Each write runs in its own transaction inside Completable.fromCallable. The lookup binds
 * its arguments when called but queries only when the Single is subscribed. The two delete
 * statements are prepared once, then acquired and released around each use.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlera.sdk.injector.inapp.net.model.controlGroups.InAppGCGInfo;
import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Room DAO for the global_control_groups table.
 */
public final class InAppGlobalControlGroupsDao_Impl implements InAppGlobalControlGroupsDao {
  /**
   * The database that every statement and transaction here runs against.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every save. insert(infos) binds and executes its statement once per element.
   */
  private final EntityInsertionAdapter<InAppGCGInfo> __insertionAdapterOfInAppGCGInfo;

  /**
   * A shared statement hands out a prepared statement on acquire() and takes it back on release().
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGCGForClient;

  private final SharedSQLiteStatement __preparedStmtOfClearExpiredGCG;

  public InAppGlobalControlGroupsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Column order in the query matches the bind indexes below: 1 is clientUuid through 5 is
    // expiration.
    this.__insertionAdapterOfInAppGCGInfo = new EntityInsertionAdapter<InAppGCGInfo>(__db) {
      @Override
      protected String createQuery() {
        // A newer answer for the same client and group replaces the stored one.
        return "INSERT OR REPLACE INTO `global_control_groups` (`clientUuid`,`clientId`,`controlGroupUuid`,`isInGCG`,`expiration`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final InAppGCGInfo value) {
        // Each nullable field is bound with bindNull when null, so the column receives SQL NULL.
        if (value.getClientUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClientUuid());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientId());
        }
        if (value.getControlGroupUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getControlGroupUuid());
        }
        if (value.getIsInGCG() == null) {
          stmt.bindNull(4);
        } else {
          // true becomes 1 and false becomes 0. The lookup reads any non-zero value back as true.
          stmt.bindLong(4, value.getIsInGCG() ? 1 : 0);
        }
        // Converted to epoch milliseconds so the expiry sweep can compare it with a long.
        final Long _tmp = TimeStampConverter.toTimestamp(value.getExpiration());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteGCGForClient = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM global_control_groups WHERE clientUuid = ?";
      }
    };
    this.__preparedStmtOfClearExpiredGCG = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows with a NULL expiration are kept.
        return "DELETE FROM global_control_groups WHERE expiration < ?";
      }
    };
  }

  @Override
  public Completable saveGCGInfos(final List<InAppGCGInfo> infos) {
    return Completable.fromCallable(() -> {
      // One transaction covers the whole batch. If any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls everything back.
      __db.beginTransaction();
      try {
        __insertionAdapterOfInAppGCGInfo.insert(infos);
        __db.setTransactionSuccessful();
        // Completable.fromCallable only waits for completion, so the null return carries nothing.
        return null;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Single<List<InAppGCGInfo>> searchForGCG(final String clientUuid, final List<String> controlGroupUuids) {
    // The number of IN placeholders depends on the list size, so the SQL is built per call.
    // Example: two group uuids give IN(?,?) with three bind arguments, the client uuid at index 1
    // and the groups at 2 and 3.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM global_control_groups WHERE clientUuid = ? AND controlGroupUuid IN(");
    final int _inputSize = controlGroupUuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // Acquired with room for the uuid plus one argument per group.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 1 + _inputSize);
    // Binding happens here, when the method is called. Later changes to the list do not affect
    // this query.
    if (clientUuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, clientUuid);
    }
    int _argIndex = 2;
    for (String _item : controlGroupUuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The query runs on each subscription, on the subscribing thread.
    return Single.fromCallable(new Callable<List<InAppGCGInfo>>() {
      @Override
      public List<InAppGCGInfo> call() throws Exception {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are looked up by name once, before the loop. getColumnIndexOrThrow throws if one
        // is missing.
        final int _cursorIndexOfClientUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUuid");
        final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
        final int _cursorIndexOfControlGroupUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "controlGroupUuid");
        final int _cursorIndexOfIsInGCG = CursorUtil.getColumnIndexOrThrow(_cursor, "isInGCG");
        final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
        final List<InAppGCGInfo> _result = new ArrayList<InAppGCGInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _tmpClientUuid = _cursor.isNull(_cursorIndexOfClientUuid) ? null : _cursor.getString(_cursorIndexOfClientUuid);
          final String _tmpClientId = _cursor.isNull(_cursorIndexOfClientId) ? null : _cursor.getString(_cursorIndexOfClientId);
          final String _tmpControlGroupUuid = _cursor.isNull(_cursorIndexOfControlGroupUuid) ? null : _cursor.getString(_cursorIndexOfControlGroupUuid);
          // A NULL flag stays null, and any non-zero integer becomes true.
          final Boolean _tmpIsInGCG = _cursor.isNull(_cursorIndexOfIsInGCG) ? null : _cursor.getInt(_cursorIndexOfIsInGCG) != 0;
          final Date _tmpExpiration = TimeStampConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfExpiration) ? null : _cursor.getLong(_cursorIndexOfExpiration));
          _result.add(new InAppGCGInfo(_tmpClientUuid, _tmpClientId, _tmpControlGroupUuid, _tmpIsInGCG, _tmpExpiration));
        }
        return _result;
      } finally {
        // Closed in finally, so the cursor is freed even if reading a row throws.
        _cursor.close();
      }
      }

      // The pooled query is released when this callable is finalized, not after each call, so
      // every subscription of the Single can run the bound statement again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable deleteGCGForClient(final String clientUuid) {
    return Completable.fromCallable(() -> {
      // Bound before the transaction begins and released in finally after it ends, so the shared
      // statement goes back even when the delete fails.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGCGForClient.acquire();
      if (clientUuid == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, clientUuid);
      }
      __db.beginTransaction();
      try {
        // A null uuid binds NULL, and = NULL matches no row, so nothing is deleted.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return null;
      } finally {
        __db.endTransaction();
        __preparedStmtOfDeleteGCGForClient.release(_stmt);
      }
    });
  }

  @Override
  public Completable clearExpiredGCG(final Long expiration) {
    return Completable.fromCallable(() -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfClearExpiredGCG.acquire();
      // A null bound binds NULL, and < NULL matches no row, so nothing is deleted.
      if (expiration == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindLong(1, expiration);
      }
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return null;
      } finally {
        __db.endTransaction();
        __preparedStmtOfClearExpiredGCG.release(_stmt);
      }
    });
  }

  /**
   * Returns an empty list. The Date columns are converted by calling TimeStampConverter directly
   * in the bind and read code above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
