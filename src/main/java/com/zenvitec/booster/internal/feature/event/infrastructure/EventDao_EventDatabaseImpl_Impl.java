/*
 * Backs EventDao with a Room database and returns RxJava types whose work is deferred: nothing
 * touches SQLite until a subscriber arrives, and the work then runs on that subscriber's thread
 * unless a scheduler is applied. Inserts reuse a compiled upsert adapter and cutoff deletes reuse
 * a shared statement, both created once in the constructor, while deletes by id compile their SQL
 * per call; all three wrap execution in a transaction that rolls back on failure. Reads return one
 * row by fetched_at then created_at, up to n rows by created_at, or the row count, converting rows
 * to EventLocalDto and closing each cursor in a finally block.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;


import io.reactivex.Single;
import io.reactivex.Maybe;


import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;



import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_EventDatabaseImpl_Impl implements EventDao {
  // Every adapter and query in this class runs against this one database.
  public final RoomDatabase database;

  // Lives as long as the DAO and holds SQL text and a cached compiled statement, never row data.
  public final EventDao_EventDatabaseImpl_Impl$InsertAdapter insertAdapter;

  public final EventDao_EventDatabaseImpl_Impl$DeleteAdapter deleteAdapter;

  // Both adapters are wired to the same database passed in, so their statements execute inside the
  // transactions opened here.
  public EventDao_EventDatabaseImpl_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EventDao_EventDatabaseImpl_Impl$InsertAdapter(database, 1);
    this.deleteAdapter = new EventDao_EventDatabaseImpl_Impl$DeleteAdapter(database);
  }

  // The batch is atomic: a throw from any single row skips setTransactionSuccessful,
  // endTransaction then rolls back, and the Completable signals the error with no rows kept. An
  // empty collection completes after committing nothing.
  @Override
  public Completable insertEvent(final Collection<EventLocalDto> events) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Opening the transaction first puts every per-row execution inside it; the finally block
        // closes it on both success and failure.
        database.beginTransaction();
        try {
          insertAdapter.insert(events);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  // Deletes only rows older than the cutoff: with createdAt 500, a row at created_at 499 goes,
  // while rows at 500 and 501 stay.
  @Override
  public Completable deleteUntil(final long createdAt) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Held for the whole transaction and handed back in finally after endTransaction, which
        // lets later calls reuse the same compiled statement.
        SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, createdAt);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          deleteAdapter.release(_stmt);
        }
      }
    });
  }

  // Builds the IN list at run time with one ? per id, so two ids give "DELETE FROM events WHERE id
  // IN (?,?)", and binds the ids in list order from index 1. A null id binds as SQL NULL and
  // matches nothing, since comparing with NULL is never true.
  @Override
  public Completable deleteEvents(final List<String> eventIds) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        StringBuilder _stringBuilder = new StringBuilder("DELETE FROM events WHERE id IN (");
        // The list is read when the Completable runs, so changes made to it before subscription
        // are included.
        StringUtil.appendPlaceholders(_stringBuilder, eventIds.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : eventIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Only execution sits inside the transaction; the SQL is compiled and bound beforehand.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  // Returns one row, smallest fetched_at first with created_at breaking ties: among (fetched_at 1,
  // created_at 2), (1, 0) and (3, 0) the result is (1, 0). With no rows the callable returns null
  // and the Maybe completes without a value.
  @Override
  public Maybe<EventLocalDto> fetchEvent() {
    final String _sql = "SELECT * FROM events ORDER BY fetched_at, created_at LIMIT 1";
    // Taken from Room's query pool when fetchEvent is called; the callable may run many times,
    // once per subscription, against the same SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<EventLocalDto>() {
      @Override
      public EventLocalDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are resolved by column name before reading; if the cursor lacks one, the
          // lookup throws and the Maybe errors.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_at");
          final EventLocalDto _result;
          // False only when the table is empty, because LIMIT 1 allows at most one row.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpValues;
            if (_cursor.isNull(_cursorIndexOfValues)) {
              _tmpValues = null;
            } else {
              _tmpValues = _cursor.getString(_cursorIndexOfValues);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpFetchedAt;
            _tmpFetchedAt = _cursor.getLong(_cursorIndexOfFetchedAt);
            _result = new EventLocalDto(_tmpId,_tmpUserId,_tmpName,_tmpValues,_tmpCreatedAt,_tmpFetchedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back to RoomSQLiteQuery only when the garbage collector finalizes
      // this callable.
      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  // Oldest first by created_at, capped at n. Because n is bound before the Single is returned,
  // each subscription repeats the same limit; n of 0 gives an empty list, and a negative n lifts
  // the cap under SQLite's LIMIT rules.
  @Override
  public Single<List<EventLocalDto>> fetchEvents(final int n) {
    final String _sql = "SELECT * FROM events ORDER BY created_at LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, n);
    return Single.fromCallable((new Callable<List<EventLocalDto>>() {
      @Override
      public List<EventLocalDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_at");
          // Capacity equals the cursor's row count, which is at most n.
          final List<EventLocalDto> _result = new ArrayList<EventLocalDto>(_cursor.getCount());
          // Starting before the first row, moveToNext steps through each row once; with no rows
          // the list stays empty and the Single still succeeds.
          while(_cursor.moveToNext()) {
            final EventLocalDto _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpValues;
            if (_cursor.isNull(_cursorIndexOfValues)) {
              _tmpValues = null;
            } else {
              _tmpValues = _cursor.getString(_cursorIndexOfValues);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpFetchedAt;
            _tmpFetchedAt = _cursor.getLong(_cursorIndexOfFetchedAt);
            _item = new EventLocalDto(_tmpId,_tmpUserId,_tmpName,_tmpValues,_tmpCreatedAt,_tmpFetchedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released to the pool at finalization, not after each subscription.
      @Override
      public final void finalize() {
        _statement.release();
      }
    }));
  }

  // COUNT(id) skips rows whose id is NULL. An aggregate without GROUP BY returns one row, so an
  // empty table yields 0, not an error; EmptyResultSetException is thrown only when no non-null
  // value could be read, and the Single then fails with the SQL text in its message.
  @Override
  public Single<Integer> fetchEventCount() {
    final String _sql = "SELECT COUNT(id) FROM events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable((new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Position 0 is the COUNT column, the only column this query returns.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result =  _tmp ;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: ".concat(_statement.getSql()));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Like the other reads, the query returns to the pool at finalization.
      @Override
      public final void finalize() {
        _statement.release();
      }
    }));
  }

  // No type converters are needed, because every column is a String or a long that binds and reads
  // directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
