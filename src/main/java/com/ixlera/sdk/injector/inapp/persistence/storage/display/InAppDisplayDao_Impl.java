/*
 * Implements the display-record operations against the `display` table of a Room database. Results
 * are RxJava Completables and Singles, so no write runs until something subscribes. The
 * constructor prepares four reusable statements: an insert and a delete-by-id that bind entity
 * fields, and shared update and trim statements that take plain arguments. Each write runs in its
 * own transaction, which is committed only when the statement returns normally. The two count
 * queries bind their arguments when the method is called and read one COUNT(*) value each time the
 * Single is subscribed.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.display;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlera.sdk.injector.inapp.persistence.storage.TimeStampConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

@SuppressWarnings( "all" )
public final class InAppDisplayDao_Impl implements InAppDisplayDao {

    /**
     * Every statement and transaction in this class runs against this database.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<InAppDisplay> __insertionAdapterOfInAppDisplay;

    private final EntityDeletionOrUpdateAdapter<InAppDisplay> __deletionAdapterOfInAppDisplay;

    /**
     * Shared statements are compiled from their SQL and reused through acquire and release rather
     * than rebuilt for every call.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateClientIdInRowsWithUuid;

    private final SharedSQLiteStatement __preparedStmtOfDeleteDisplayedInAppAboveLimit;

    public InAppDisplayDao_Impl( RoomDatabase __db ) {
        this.__db = __db;
        this.__insertionAdapterOfInAppDisplay = new EntityInsertionAdapter<InAppDisplay>( __db ) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a constraint conflict throw, so the insert Completable
                // fails. nullif turns an id of 0 into NULL, which for an integer primary key lets
                // SQLite choose a fresh id instead of storing 0.
                return "INSERT OR ABORT INTO `display` (`id`,`campaignHash`,`clientUuid`,`clientId`,`displayTime`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind( SupportSQLiteStatement stmt, InAppDisplay value ) {
                stmt.bindLong( 1, value.getId() );
                if ( value.getCampaignHash() == null ) {
                    stmt.bindNull( 2 );
                } else {
                    stmt.bindString( 2, value.getCampaignHash() );
                }
                if ( value.getClientUuid() == null ) {
                    stmt.bindNull( 3 );
                } else {
                    stmt.bindString( 3, value.getClientUuid() );
                }
                if ( value.getClientId() == null ) {
                    stmt.bindNull( 4 );
                } else {
                    stmt.bindString( 4, value.getClientId() );
                }
                // The display time is stored as the long the converter returns. If the converter
                // returns null, the column is left NULL, and such a row never passes the
                // displayTime > ? filter in getDisplayCountForCampaign.
                final Long _tmp = TimeStampConverter.toTimestamp( value.getDisplayTime() );
                if ( _tmp == null ) {
                    stmt.bindNull( 5 );
                } else {
                    stmt.bindLong( 5, _tmp );
                }
            }
        };
        this.__deletionAdapterOfInAppDisplay = new EntityDeletionOrUpdateAdapter<InAppDisplay>( __db ) {
            @Override
            public String createQuery() {
                // Only the id identifies the row; the other fields of the entity are ignored. An
                // id that matches no row deletes nothing and raises no error.
                return "DELETE FROM `display` WHERE `id` = ?";
            }

            @Override
            public void bind( SupportSQLiteStatement stmt, InAppDisplay value ) {
                stmt.bindLong( 1, value.getId() );
            }
        };
        this.__preparedStmtOfUpdateClientIdInRowsWithUuid = new SharedSQLiteStatement( __db ) {
            @Override
            public String createQuery() {
                // The new clientId fills the first placeholder and the uuid the second, so callers
                // must bind in that order.
                final String _query = "UPDATE DISPLAY SET clientId = ? WHERE clientUuid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteDisplayedInAppAboveLimit = new SharedSQLiteStatement( __db ) {
            @Override
            public String createQuery() {
                // Keeps the rows with the highest ids and deletes the rest. For example, with ids
                // 1 to 10 and a limit of 3, the subquery keeps 10, 9 and 8 and ids 1 to 7 are
                // deleted. A limit of 0 deletes every row, and a negative limit means no bound in
                // SQLite, so nothing is deleted.
                final String _query = "DELETE FROM DISPLAY where id NOT IN (SELECT id from DISPLAY ORDER BY id DESC LIMIT ?)";
                return _query;
            }
        };
    }

    @Override
    public Completable deleteDisplayedInApp( final InAppDisplay inAppDisplay ) {
        return new CompletableFromCallable( new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // setTransactionSuccessful is reached only if handle returns. An exception skips
                // it, so endTransaction rolls the delete back and the Completable emits the error.
                __db.beginTransaction();
                try{
                    __deletionAdapterOfInAppDisplay.handle( inAppDisplay );
                    __db.setTransactionSuccessful();
                    return null;
                } finally{
                    __db.endTransaction();
                }
            }
        } );
    }

    @Override
    public Completable deleteDisplayedInAppAboveLimit( final Integer limit ) {
        return new CompletableFromCallable( new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is acquired and bound inside call, so each subscription executes
                // with the current limit.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDisplayedInAppAboveLimit.acquire();
                int _argIndex = 1;
                if ( limit == null ) {
                    _stmt.bindNull( _argIndex );
                } else {
                    _stmt.bindLong( _argIndex, limit );
                }
                __db.beginTransaction();
                try{
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally{
                    __db.endTransaction();
                    // Releasing in finally returns the shared statement even when execution
                    // throws. It happens after endTransaction, so the statement is not handed on
                    // while the transaction is still open.
                    __preparedStmtOfDeleteDisplayedInAppAboveLimit.release( _stmt );
                }
            }
        } );
    }

    @Override
    public Single<Integer> getDisplayCountForCampaign( final String clientUuid,
        final String clientId, final String campaignHash, final Long fromTime ) {
        // A clause compared with NULL is never true. A null clientUuid therefore matches rows by
        // clientId only, and a null fromTime counts 0. The > is strict, so a display exactly at
        // fromTime is not counted.
        final String _sql = "SELECT COUNT(*) FROM DISPLAY WHERE (clientUuid = ? OR clientId = ?) AND campaignHash = ? AND displayTime > ?";
        // Arguments are bound now, at call time. Every subscription to the returned Single reruns
        // the query with these same values.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire( _sql, 4 );
        int _argIndex = 1;
        if ( clientUuid == null ) {
            _statement.bindNull( _argIndex );
        } else {
            _statement.bindString( _argIndex, clientUuid );
        }
        _argIndex = 2;
        if ( clientId == null ) {
            _statement.bindNull( _argIndex );
        } else {
            _statement.bindString( _argIndex, clientId );
        }
        _argIndex = 3;
        if ( campaignHash == null ) {
            _statement.bindNull( _argIndex );
        } else {
            _statement.bindString( _argIndex, campaignHash );
        }
        _argIndex = 4;
        if ( fromTime == null ) {
            _statement.bindNull( _argIndex );
        } else {
            _statement.bindLong( _argIndex, fromTime );
        }
        // The query runs on subscription. The bound statement is released in finalize, when the
        // callable is collected, rather than after each run, so the Single can be subscribed more
        // than once.
        return RxRoom.createSingle( new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query( __db, _statement, false );
                try{
                    final Integer _result;
                    // COUNT(*) always yields exactly one non-null row, so no matches come back as
                    // 0 rather than as an EmptyResultSetException.
                    if ( _cursor.moveToFirst() ) {
                        final Integer _tmp;
                        if ( _cursor.isNull( 0 ) ) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt( 0 );
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if ( _result == null ) {
                        throw new EmptyResultSetException( "Query returned empty result set: " + _statement.getSql() );
                    }
                    return _result;
                } finally{
                    // Closing in finally frees the cursor even when reading the value throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        } );
    }

    @Override
    public Single<Integer> getDisplayLifetimeCountForCampaign( final String clientUuid,
        final String clientId, final String campaignHash ) {
        // Matching is the same as in getDisplayCountForCampaign but without the time filter. Rows
        // already removed by deleteDisplayedInAppAboveLimit are no longer counted.
        final String _sql = "SELECT COUNT(*) FROM DISPLAY WHERE (clientUuid = ? OR clientId = ?) AND campaignHash = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire( _sql, 3 );
        int _argIndex = 1;
        if ( clientUuid == null ) {
            _statement.bindNull( _argIndex );
        } else {
            _statement.bindString( _argIndex, clientUuid );
        }
        _argIndex = 2;
        if ( clientId == null ) {
            _statement.bindNull( _argIndex );
        } else {
            _statement.bindString( _argIndex, clientId );
        }
        _argIndex = 3;
        if ( campaignHash == null ) {
            _statement.bindNull( _argIndex );
        } else {
            _statement.bindString( _argIndex, campaignHash );
        }
        return RxRoom.createSingle( new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query( __db, _statement, false );
                try{
                    final Integer _result;
                    if ( _cursor.moveToFirst() ) {
                        final Integer _tmp;
                        if ( _cursor.isNull( 0 ) ) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt( 0 );
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if ( _result == null ) {
                        throw new EmptyResultSetException( "Query returned empty result set: " + _statement.getSql() );
                    }
                    return _result;
                } finally{
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        } );
    }

    @Override
    public Completable insertDisplayedInApp( final InAppDisplay inAppDisplay ) {
        return new CompletableFromCallable( new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // A failed insert, such as an OR ABORT conflict, skips setTransactionSuccessful,
                // so the transaction rolls back and the error reaches the subscriber.
                __db.beginTransaction();
                try{
                    __insertionAdapterOfInAppDisplay.insert( inAppDisplay );
                    __db.setTransactionSuccessful();
                    return null;
                } finally{
                    __db.endTransaction();
                }
            }
        } );
    }

    @Override
    public Completable updateClientIdInRowsWithUuid( final String clientUuid,
        final String clientId ) {
        return new CompletableFromCallable( new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClientIdInRowsWithUuid.acquire();
                int _argIndex = 1;
                // The arguments are bound in the reverse of the parameter order: clientId fills
                // the SET placeholder and clientUuid the WHERE placeholder. A null clientUuid
                // matches no rows, and a null clientId sets the column to NULL on the matched
                // rows.
                if ( clientId == null ) {
                    _stmt.bindNull( _argIndex );
                } else {
                    _stmt.bindString( _argIndex, clientId );
                }
                _argIndex = 2;
                if ( clientUuid == null ) {
                    _stmt.bindNull( _argIndex );
                } else {
                    _stmt.bindString( _argIndex, clientUuid );
                }
                __db.beginTransaction();
                try{
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally{
                    __db.endTransaction();
                    // As in deleteDisplayedInAppAboveLimit, releasing in finally returns the
                    // shared statement even if the update throws.
                    __preparedStmtOfUpdateClientIdInRowsWithUuid.release( _stmt );
                }
            }
        } );
    }

    /**
     * Reports no converter classes to supply. TimeStampConverter is only called through a static
     * method.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
