package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import android.database.Cursor;

import androidx.room.e_2;
import androidx.room.f_2;
import androidx.room.n_2;
import androidx.room.u_2;

import b5.c_2;

import c5.b_2;

import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import ma.a_2;
import ma.p_2;

/**
 * Each write runs inside a transaction and commits only if setTransactionSuccessful is reached
 * before endTransaction. An exception ends the transaction without committing. Table and column
 * names must match the table built by MIGRATION_2_3.
 */
public final class VariantDao_Impl implements VariantDao {
  private final n_2 __db;

  private final f_2<VariantContainer> __insertionAdapterOfVariantContainer;

  private final e_2<VariantContainer> __deletionAdapterOfVariantContainer;

  private final e_2<VariantContainer> __updateAdapterOfVariantContainer;

  private final u_2 __preparedStmtOfClearExpiredVariants;

  private final u_2 __preparedStmtOfUpdateClientIdInRowsWithUuid;

  public VariantDao_Impl(n_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfVariantContainer = new f_2<VariantContainer>(__db) {
      @Override
      public String createQuery() {
        // The primary key is (campaignHash, clientUuid). A new row with the same pair replaces the
        // old one, so saveVariant and insertVariants both act as upserts.
        return "INSERT OR REPLACE INTO `variants` (`campaignHash`,`clientUuid`,`clientId`,`variantId`,`expiration`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(e5.f_2 statement, VariantContainer value) {
        if (value.getCampaignHash() == null) {
          statement.l0(1);
        } else {
          statement.T(1, value.getCampaignHash());
        }
        if (value.getClientUuid() == null) {
          statement.l0(2);
        } else {
          statement.T(2, value.getClientUuid());
        }
        if (value.getClientId() == null) {
          statement.l0(3);
        } else {
          statement.T(3, value.getClientId());
        }
        if (value.getVariantId() == null) {
          statement.l0(4);
        } else {
          statement.T(4, value.getVariantId());
        }
        final Long _tmp;
        _tmp = TimeStampConverter.toTimestamp(value.getExpiration());
        if (_tmp == null) {
          statement.l0(5);
        } else {
          statement.b0(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfVariantContainer = new e_2<VariantContainer>(__db) {
      @Override
      public String createQuery() {
        // Only campaignHash and clientUuid identify the row. The container's clientId, variantId
        // and expiration play no part.
        return "DELETE FROM `variants` WHERE `campaignHash` = ? AND `clientUuid` = ?";
      }

      @Override
      public void bind(e5.f_2 statement, VariantContainer value) {
        if (value.getCampaignHash() == null) {
          statement.l0(1);
        } else {
          statement.T(1, value.getCampaignHash());
        }
        if (value.getClientUuid() == null) {
          statement.l0(2);
        } else {
          statement.T(2, value.getClientUuid());
        }
      }
    };
    this.__updateAdapterOfVariantContainer = new e_2<VariantContainer>(__db) {
      @Override
      public String createQuery() {
        // The WHERE pair is taken from the same object as the SET values, so parameters 6 and 7
        // repeat 1 and 2. A row therefore can't be moved to a new key this way. If no row has that
        // pair, nothing changes.
        return "UPDATE OR ABORT `variants` SET `campaignHash` = ?,`clientUuid` = ?,`clientId` = ?,`variantId` = ?,`expiration` = ? WHERE `campaignHash` = ? AND `clientUuid` = ?";
      }

      @Override
      public void bind(e5.f_2 statement, VariantContainer value) {
        if (value.getCampaignHash() == null) {
          statement.l0(1);
        } else {
          statement.T(1, value.getCampaignHash());
        }
        if (value.getClientUuid() == null) {
          statement.l0(2);
        } else {
          statement.T(2, value.getClientUuid());
        }
        if (value.getClientId() == null) {
          statement.l0(3);
        } else {
          statement.T(3, value.getClientId());
        }
        if (value.getVariantId() == null) {
          statement.l0(4);
        } else {
          statement.T(4, value.getVariantId());
        }
        final Long _tmp;
        _tmp = TimeStampConverter.toTimestamp(value.getExpiration());
        if (_tmp == null) {
          statement.l0(5);
        } else {
          statement.b0(5, _tmp);
        }
        if (value.getCampaignHash() == null) {
          statement.l0(6);
        } else {
          statement.T(6, value.getCampaignHash());
        }
        if (value.getClientUuid() == null) {
          statement.l0(7);
        } else {
          statement.T(7, value.getClientUuid());
        }
      }
    };
    this.__preparedStmtOfClearExpiredVariants = new u_2(__db) {
      @Override
      public String createQuery() {
        // Rows whose expiration is below the given timestamp are removed. The timestamp must use
        // the same unit as TimeStampConverter.toTimestamp. In SQL, NULL < x is never true, so rows
        // without an expiration are kept.
        final String _query = "DELETE FROM VARIANTS WHERE expiration < ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClientIdInRowsWithUuid = new u_2(__db) {
      @Override
      public String createQuery() {
        // Sets clientId on every row with this clientUuid, across all campaigns.
        final String _query = "UPDATE VARIANTS SET clientId = ? WHERE clientUuid = ?";
        return _query;
      }
    };
  }

  @Override
  public a_2 clearExpiredVariants(final Long currentTimeStamp) {
    return new ua.f_2(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is bound before the transaction begins. It is released in finally so it
        // can be acquired again even when execution fails.
        final e5.f_2 _stmt = __preparedStmtOfClearExpiredVariants.acquire();
        if (currentTimeStamp == null) {
          _stmt.l0(1);
        } else {
          _stmt.b0(1, currentTimeStamp);
        }
        __db.beginTransaction();
        try {
          _stmt.i();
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
  public a_2 deleteVariantContainer(final VariantContainer container) {
    return new ua.f_2(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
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
  public p_2<List<VariantContainer>> getAllVariants() {
    final String _sql = "SELECT * FROM VARIANTS";
    // This statement is released only in finalize, never after call(), so call() can run more than
    // once against it.
    final androidx.room.p_2 _statement = androidx.room.p_2.e(0, _sql);
    return c_2.a(new Callable<List<VariantContainer>>() {
      @Override
      public List<VariantContainer> call() throws Exception {
        final Cursor _cursor = b_2.b(__db, _statement, false);
        try {
          final int _cursorIndexOfCampaignHash = c5.a_2.b(_cursor, "campaignHash");
          final int _cursorIndexOfClientUuid = c5.a_2.b(_cursor, "clientUuid");
          final int _cursorIndexOfClientId = c5.a_2.b(_cursor, "clientId");
          final int _cursorIndexOfVariantId = c5.a_2.b(_cursor, "variantId");
          final int _cursorIndexOfExpiration = c5.a_2.b(_cursor, "expiration");
          // Sized from the row count. An empty table gives an empty list, never null.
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
            // Constructor order is hash, uuid, id, variant, expiration, which differs from the
            // column order MIGRATION_2_3 creates.
            _item = new VariantContainer(_tmpCampaignHash,_tmpClientUuid,_tmpClientId,_tmpVariantId,_tmpExpiration);
            _result.add(_item);
          }
          return _result;
        } finally {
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
  public a_2 insertVariants(final List<VariantContainer> variantContainer) {
    return new ua.f_2(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows go in one transaction. If any row fails, none of them are kept.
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
  public a_2 saveVariant(final VariantContainer progress) {
    return new ua.f_2(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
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
  public p_2<List<VariantContainer>> searchForVariant(final String clientUuid,
      final String clientId, final String cmpHash) {
    // The parentheses make the campaignHash condition apply to both alternatives; AND binds
    // tighter than OR. Without them, every row for clientUuid would match whatever its campaign.
    final String _sql = "SELECT * FROM VARIANTS WHERE (clientUuid = ? OR clientId = ?) AND campaignHash = ?";
    // Arguments are bound here, when searchForVariant is called, not when the query runs.
    final androidx.room.p_2 _statement = androidx.room.p_2.e(3, _sql);
    if (clientUuid == null) {
      _statement.l0(1);
    } else {
      _statement.T(1, clientUuid);
    }
    if (clientId == null) {
      _statement.l0(2);
    } else {
      _statement.T(2, clientId);
    }
    if (cmpHash == null) {
      _statement.l0(3);
    } else {
      _statement.T(3, cmpHash);
    }
    return c_2.a(new Callable<List<VariantContainer>>() {
      @Override
      public List<VariantContainer> call() throws Exception {
        final Cursor _cursor = b_2.b(__db, _statement, false);
        try {
          final int _cursorIndexOfCampaignHash = c5.a_2.b(_cursor, "campaignHash");
          final int _cursorIndexOfClientUuid = c5.a_2.b(_cursor, "clientUuid");
          final int _cursorIndexOfClientId = c5.a_2.b(_cursor, "clientId");
          final int _cursorIndexOfVariantId = c5.a_2.b(_cursor, "variantId");
          final int _cursorIndexOfExpiration = c5.a_2.b(_cursor, "expiration");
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public a_2 updateClientIdInRowsWithUuid(final String clientUuid, final String clientId) {
    return new ua.f_2(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final e5.f_2 _stmt = __preparedStmtOfUpdateClientIdInRowsWithUuid.acquire();
        if (clientId == null) {
          _stmt.l0(1);
        } else {
          _stmt.T(1, clientId);
        }
        if (clientUuid == null) {
          _stmt.l0(2);
        } else {
          _stmt.T(2, clientUuid);
        }
        __db.beginTransaction();
        try {
          _stmt.i();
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
  public a_2 updateVariantContainer(final VariantContainer container) {
    return new ua.f_2(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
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
   * No class-level converters are needed because expiration goes through TimeStampConverter
   * directly in the bind and read code.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
