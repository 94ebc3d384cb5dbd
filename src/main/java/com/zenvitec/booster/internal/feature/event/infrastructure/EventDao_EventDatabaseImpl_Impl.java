package com.zenvitec.booster.internal.feature.event.infrastructure;

import J4.u_2;

import io.reactivex.Single;
import io.reactivex.Maybe;
import Uy.j_2;

import Wy.o_2;

import android.database.Cursor;

import androidx.room.E_2;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import d4.c_2;

import f4.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_EventDatabaseImpl_Impl implements EventDao {
  public final RoomDatabase database;

  public final EventDao_EventDatabaseImpl_Impl$InsertAdapter insertAdapter;

  public final EventDao_EventDatabaseImpl_Impl$DeleteAdapter deleteAdapter;

  public EventDao_EventDatabaseImpl_Impl(RoomDatabase database) {
    this.database = database;
    // The insert statement uses INSERT OR REPLACE, so a row with a duplicate id replaces the
    // existing row.
    this.insertAdapter = new EventDao_EventDatabaseImpl_Impl$InsertAdapter(database, 1);
    this.deleteAdapter = new EventDao_EventDatabaseImpl_Impl$DeleteAdapter(database);
  }

  @Override
  public Jy.b_2 insertEvent(final Collection<EventLocalDto> events) {
    // Deferred work that inserts all events in a single transaction. If any insert fails, the
    // whole batch is rolled back.
    return new j_2(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          insertAdapter.g(events);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Jy.b_2 deleteUntil(final long createdAt) {
    return new j_2(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is released in finally only after endTransaction, whether or not
        // the delete succeeded.
        f_2 _stmt = deleteAdapter.a();
        int _argIndex = 1;
        // Deletes events older than the cutoff. Rows whose created_at equals it are kept.
        _stmt.r0(_argIndex, createdAt);
        database.beginTransaction();
        try {
          _stmt.o();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          deleteAdapter.c(_stmt);
        }
      }
    });
  }

  @Override
  public Jy.b_2 deleteEvents(final List<String> eventIds) {
    return new j_2(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The IN list is sized to the id count. For example, two ids produce "IN (?,?)" bound at
        // positions 1 and 2.
        StringBuilder _stringBuilder = u_2.a("DELETE FROM events WHERE id IN (");
        c_2.a(eventIds.size(), _stringBuilder);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        f_2 _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : eventIds) {
          // A null entry binds NULL, which matches nothing in IN.
          if (_item == null) {
            _stmt.C0(_argIndex);
          } else {
            _stmt.h0(_argIndex, _item);
          }
          _argIndex++;
        }
        database.beginTransaction();
        try {
          _stmt.o();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<EventLocalDto> fetchEvent() {
    // Picks the single row with the lowest fetched_at, and among those the earliest created_at.
    final String _sql = "SELECT * FROM events ORDER BY fetched_at, created_at LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a_2.a(0, _sql);
    return new o_2<>(new Callable<EventLocalDto>() {
      @Override
      public EventLocalDto call() throws Exception {
        final Cursor _cursor = d4.b_2.b(database, _statement, false);
        try {
          final int _cursorIndexOfId = d4.a_2.b(_cursor, "id");
          final int _cursorIndexOfUserId = d4.a_2.b(_cursor, "user_id");
          final int _cursorIndexOfName = d4.a_2.b(_cursor, "name");
          final int _cursorIndexOfValues = d4.a_2.b(_cursor, "values");
          final int _cursorIndexOfCreatedAt = d4.a_2.b(_cursor, "created_at");
          final int _cursorIndexOfFetchedAt = d4.a_2.b(_cursor, "fetched_at");
          final EventLocalDto _result;
          // With no rows the result is null.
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
            // The timestamps are read as primitives, so NULL columns become 0.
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

      @Override
      public final void finalize() {
        _statement.i();
      }
    });
  }

  @Override
  public Single<List<EventLocalDto>> fetchEvents(final int n) {
    // n is bound now, at creation time, not when the work runs. Rows come oldest-first by
    // created_at.
    final String _sql = "SELECT * FROM events ORDER BY created_at LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a_2.a(1, _sql);
    int _argIndex = 1;
    _statement.r0(_argIndex, n);
    return new Zy.a_2<>(new E_2(new Callable<List<EventLocalDto>>() {
      @Override
      public List<EventLocalDto> call() throws Exception {
        final Cursor _cursor = d4.b_2.b(database, _statement, false);
        try {
          final int _cursorIndexOfId = d4.a_2.b(_cursor, "id");
          final int _cursorIndexOfUserId = d4.a_2.b(_cursor, "user_id");
          final int _cursorIndexOfName = d4.a_2.b(_cursor, "name");
          final int _cursorIndexOfValues = d4.a_2.b(_cursor, "values");
          final int _cursorIndexOfCreatedAt = d4.a_2.b(_cursor, "created_at");
          final int _cursorIndexOfFetchedAt = d4.a_2.b(_cursor, "fetched_at");
          // Capacity comes from the row count. No rows give an empty list.
          final List<EventLocalDto> _result = new ArrayList<EventLocalDto>(_cursor.getCount());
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

      @Override
      public final void finalize() {
        _statement.i();
      }
    }));
  }

  @Override
  public Single<Integer> fetchEventCount() {
    // COUNT returns one row even for an empty table, giving 0.
    final String _sql = "SELECT COUNT(id) FROM events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a_2.a(0, _sql);
    return new Zy.a_2<>(new E_2(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = d4.b_2.b(database, _statement, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result =  _tmp ;
          } else {
            _result = null;
          }
          // A null count is reported as EmptyResultSetException rather than returned.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: ".concat(_statement.c()));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        _statement.i();
      }
    }));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
