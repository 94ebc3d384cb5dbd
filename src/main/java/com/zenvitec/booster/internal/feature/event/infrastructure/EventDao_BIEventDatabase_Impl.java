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
public final class EventDao_BIEventDatabase_Impl implements EventDao {
  public final RoomDatabase database;

  public final EventDao_BIEventDatabase_Impl$InsertAdapter insertAdapter;

  public final EventDao_BIEventDatabase_Impl$DeleteAdapter deleteAdapter;

  public EventDao_BIEventDatabase_Impl(RoomDatabase database) {
    this.database = database;
    // The insert adapter's SQL uses INSERT OR REPLACE, so a row with an existing id is overwritten
    // rather than rejected.
    this.insertAdapter = new EventDao_BIEventDatabase_Impl$InsertAdapter(database, 1);
    this.deleteAdapter = new EventDao_BIEventDatabase_Impl$DeleteAdapter(database);
  }

  @Override
  public Jy.b_2 insertEvent(final Collection<EventLocalDto> events) {
    // Nothing touches the database until the returned work is run. The whole collection is
    // inserted in one transaction, so a failure part-way leaves no rows behind.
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
        // The shared delete statement is acquired here and handed back in the finally block, after
        // the transaction ends, so it can be reused on the next call.
        f_2 _stmt = deleteAdapter.a();
        int _argIndex = 1;
        // Rows with created_at strictly less than this value are removed. A row stamped exactly at
        // the cutoff stays.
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
        // One placeholder is added per id. For example, three ids give "IN (?,?,?)" with bindings
        // at 1, 2 and 3.
        StringBuilder _stringBuilder = u_2.a("DELETE FROM events WHERE id IN (");
        c_2.a(eventIds.size(), _stringBuilder);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        f_2 _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : eventIds) {
          // A null id is bound as SQL NULL. Since NULL never equals anything in IN, it matches no
          // row.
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
    // Rows with the smallest fetched_at come first, and created_at breaks ties. Only one row is
    // read.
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
          // An empty table yields null rather than an exception.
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
            // created_at and fetched_at are read with getLong without a null check, so a NULL
            // stored there comes back as 0.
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
    // Returns up to n of the oldest rows by created_at. The statement is bound once, so every run
    // of the returned work uses this n.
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
          // The list is presized to the cursor's row count. An empty table gives an empty list,
          // not null.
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
    // COUNT always yields one non-null row, so the empty-result exception below is not expected
    // for this query.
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
          // A missing or NULL value is turned into EmptyResultSetException instead of being
          // returned as null.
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
