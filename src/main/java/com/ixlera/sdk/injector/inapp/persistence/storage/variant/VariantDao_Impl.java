/*
 * Implements VariantDao over the Room database given to the constructor, using the variants table,
 * whose rows are matched by campaignHash plus clientUuid. The constructor builds the insert,
 * delete and update adapters and two reusable statements once. Each write wraps its work in a
 * CompletableFromCallable that begins a transaction, runs, marks success and ends it, so nothing
 * runs until subscription and a thrown exception rolls back. Queries bind their arguments right
 * away into a RoomSQLiteQuery and read the cursor into VariantContainer objects when the Single is
 * subscribed. Expiration moves between Date and a Long column through TimeStampConverter.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;



import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;

public final class VariantDao_Impl implements VariantDao {
  /**
   * All adapters and shared statements run against this database, and every write method begins
   * and ends its transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VariantContainer> __insertionAdapterOfVariantContainer;

  private final EntityDeletionOrUpdateAdapter<VariantContainer> __deletionAdapterOfVariantContainer;

  private final EntityDeletionOrUpdateAdapter<VariantContainer> __updateAdapterOfVariantContainer;

  private final SharedSQLiteStatement __preparedStmtOfClearExpiredVariants;

  private final SharedSQLiteStatement __preparedStmtOfUpdateClientIdInRowsWithUuid;

  public VariantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a row carrying an existing campaignHash and clientUuid replaces the
    // stored one, so saving the same pair twice keeps only the latest values.
    this.__insertionAdapterOfVariantContainer = new EntityInsertionAdapter<VariantContainer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `variants` (`campaignHash`,`clientUuid`,`clientId`,`variantId`,`expiration`) VALUES (?,?,?,?,?)";
      }

      // Bind positions follow the column list: 1 campaignHash, 2 clientUuid, 3 clientId, 4
      // variantId, 5 expiration. A null field binds SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement statement, VariantContainer value) {
        if (value.getCampaignHash() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCampaignHash());
        }
        if (value.getClientUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getClientUuid());
        }
        if (value.getClientId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getClientId());
        }
        if (value.getVariantId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getVariantId());
        }
        // Expiration is stored as the Long from TimeStampConverter, and a null result binds NULL.
        final Long _tmp;
        _tmp = TimeStampConverter.toTimestamp(value.getExpiration());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
      }
    };
    // Deletion matches only on campaignHash and clientUuid, so the other fields of the passed
    // container do not affect which row is removed.
    this.__deletionAdapterOfVariantContainer = new EntityDeletionOrUpdateAdapter<VariantContainer>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `variants` WHERE `campaignHash` = ? AND `clientUuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VariantContainer value) {
        if (value.getCampaignHash() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCampaignHash());
        }
        if (value.getClientUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getClientUuid());
        }
      }
    };
    // Positions 1 to 5 carry the new values and positions 6 and 7 carry the key of the row to
    // change. Both come from the same object, so the row is found by its current key and its key
    // columns are rewritten with the same values. OR ABORT stops the statement on a constraint
    // conflict.
    this.__updateAdapterOfVariantContainer = new EntityDeletionOrUpdateAdapter<VariantContainer>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `variants` SET `campaignHash` = ?,`clientUuid` = ?,`clientId` = ?,`variantId` = ?,`expiration` = ? WHERE `campaignHash` = ? AND `clientUuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VariantContainer value) {
        if (value.getCampaignHash() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCampaignHash());
        }
        if (value.getClientUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getClientUuid());
        }
        if (value.getClientId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getClientId());
        }
        if (value.getVariantId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getVariantId());
        }
        final Long _tmp;
        _tmp = TimeStampConverter.toTimestamp(value.getExpiration());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        // The WHERE key is bound again after the five SET values because the query has seven
        // placeholders.
        if (value.getCampaignHash() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCampaignHash());
        }
        if (value.getClientUuid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getClientUuid());
        }
      }
    };
    // A shared statement is compiled once and reused, so every acquire must be matched by a
    // release, which the callers do in finally.
    this.__preparedStmtOfClearExpiredVariants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // VARIANTS names the same table as `variants` because SQLite table names are
        // case-insensitive.
        final String _query = "DELETE FROM VARIANTS WHERE expiration < ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClientIdInRowsWithUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row with the uuid is updated, so one call can change rows across many campaigns.
        final String _query = "UPDATE VARIANTS SET clientId = ? WHERE clientUuid = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable clearExpiredVariants(final Long currentTimeStamp) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before binding and released in the finally block even if the
        // delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearExpiredVariants.acquire();
        // A null timestamp binds NULL, and "expiration < NULL" is never true, so nothing is
        // deleted. Rows whose expiration is NULL are never cleared by this statement.
        if (currentTimeStamp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, currentTimeStamp);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearExpiredVariants.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteVariantContainer(final VariantContainer container) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle deletes the one row whose key matches the container. If no row matches, nothing
          // changes and no error is raised.
          __deletionAdapterOfVariantContainer.handle(container);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<VariantContainer>> getAllVariants() {
    final String _sql = "SELECT * FROM VARIANTS";
    // The query takes no arguments. The statement stays bound for the life of this Single, so each
    // subscription re-runs it, and it is released only from the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<VariantContainer>>() {
      @Override
      public List<VariantContainer> call() throws Exception {
        // DBUtil.query is called without cursor copying and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, and getColumnIndexOrThrow throws if
          // a column is missing.
          final int _cursorIndexOfCampaignHash = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignHash");
          final int _cursorIndexOfClientUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUuid");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          // The list is sized to the row count, and an empty table yields an empty list rather
          // than an error.
          final List<VariantContainer> _result = new ArrayList<VariantContainer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VariantContainer _item;
            final String _tmpCampaignHash;
            // Each column is checked for NULL so nullable columns map to null fields instead of
            // default values.
            if (_cursor.isNull(_cursorIndexOfCampaignHash)) {
              _tmpCampaignHash = null;
            } else {
              _tmpCampaignHash = _cursor.getString(_cursorIndexOfCampaignHash);
            }
            final String _tmpClientUuid;
            if (_cursor.isNull(_cursorIndexOfClientUuid)) {
              _tmpClientUuid = null;
            } else {
              _tmpClientUuid = _cursor.getString(_cursorIndexOfClientUuid);
            }
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final String _tmpVariantId;
            if (_cursor.isNull(_cursorIndexOfVariantId)) {
              _tmpVariantId = null;
            } else {
              _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiration);
            }
            final Date _tmpExpiration;
            // The stored Long, or null, is turned back into a Date, mirroring the conversion in
            // the insert and update bindings.
            _tmpExpiration = TimeStampConverter.fromTimestamp(_tmp);
            _item = new VariantContainer(_tmpCampaignHash,_tmpClientUuid,_tmpClientId,_tmpVariantId,_tmpExpiration);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is also released when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertVariants(final List<VariantContainer> variantContainer) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted in one transaction, so either every container is stored or
          // none is. An empty list inserts nothing.
          __insertionAdapterOfVariantContainer.insert(variantContainer);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable saveVariant(final VariantContainer progress) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // saveVariant uses the same replacing insert as insertVariants, for a single container.
          __insertionAdapterOfVariantContainer.insert(progress);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<VariantContainer>> searchForVariant(final String clientUuid,
      final String clientId, final String cmpHash) {
    // Matches rows for either the uuid or the client id within one campaign hash. With uuid A,
    // client id B and hash H, rows (H, A, any id) and (H, any uuid, B) both match. A null argument
    // binds NULL, and "= NULL" never matches, so a null client id leaves only the uuid condition.
    final String _sql = "SELECT * FROM VARIANTS WHERE (clientUuid = ? OR clientId = ?) AND campaignHash = ?";
    // Three placeholders: clientUuid, clientId and campaignHash, in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (clientUuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, clientUuid);
    }
    if (clientId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, clientId);
    }
    if (cmpHash == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, cmpHash);
    }
    return Single.fromCallable(new Callable<List<VariantContainer>>() {
      @Override
      public List<VariantContainer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCampaignHash = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignHash");
          final int _cursorIndexOfClientUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clientUuid");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          final List<VariantContainer> _result = new ArrayList<VariantContainer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VariantContainer _item;
            final String _tmpCampaignHash;
            if (_cursor.isNull(_cursorIndexOfCampaignHash)) {
              _tmpCampaignHash = null;
            } else {
              _tmpCampaignHash = _cursor.getString(_cursorIndexOfCampaignHash);
            }
            final String _tmpClientUuid;
            if (_cursor.isNull(_cursorIndexOfClientUuid)) {
              _tmpClientUuid = null;
            } else {
              _tmpClientUuid = _cursor.getString(_cursorIndexOfClientUuid);
            }
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final String _tmpVariantId;
            if (_cursor.isNull(_cursorIndexOfVariantId)) {
              _tmpVariantId = null;
            } else {
              _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiration);
            }
            final Date _tmpExpiration;
            _tmpExpiration = TimeStampConverter.fromTimestamp(_tmp);
            _item = new VariantContainer(_tmpCampaignHash,_tmpClientUuid,_tmpClientId,_tmpVariantId,_tmpExpiration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is returned to Room's pool only when this callable is finalized, not after
      // each query run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable updateClientIdInRowsWithUuid(final String clientUuid, final String clientId) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClientIdInRowsWithUuid.acquire();
        // The client id binds to position 1 (the SET value) and the uuid to position 2 (the WHERE
        // value), the reverse of the parameter order.
        if (clientId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, clientId);
        }
        if (clientUuid == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, clientUuid);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateClientIdInRowsWithUuid.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateVariantContainer(final VariantContainer container) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // If no row matches the container's key, the update changes nothing and raises no error.
          __updateAdapterOfVariantContainer.handle(container);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns an empty list because this DAO declares no type converters to Room.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
