package app.booster.dao;

import android.database.Cursor;

import androidx.room.x_2;

import java.util.concurrent.Callable;

import show.grip.data.database.entities.MoreListEntity;

public final class MoreListEntityCall implements Callable<MoreListEntity> {

  public final MoreListDaoImpl dao;
  public final x_2 query;

  public MoreListEntityCall(MoreListDaoImpl dao, x_2 query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public MoreListEntity call() throws Exception {
    final Cursor _cursor = d4.b_2.b(dao.database, query, false);
    try {
      final int _cursorIndexOfEntryListId = d4.a_2.b(_cursor, "entryListId");
      final int _cursorIndexOfCursor = d4.a_2.b(_cursor, "cursor");
      final int _cursorIndexOfMore = d4.a_2.b(_cursor, "more");
      final int _cursorIndexOfTimestamp = d4.a_2.b(_cursor, "timestamp");
      final int _cursorIndexOfTotal = d4.a_2.b(_cursor, "total");
      final MoreListEntity _result;
      // Only the first row is read, and any further rows are ignored. With no row the result is
      // null.
      if (_cursor.moveToFirst()) {
        final long _tmpEntryListId;
        _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId);
        final long _tmpCursor;
        _tmpCursor = _cursor.getLong(_cursorIndexOfCursor);
        final boolean _tmpMore;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMore);
        // Any nonzero integer is read as true.
        _tmpMore = _tmp != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final Long _tmpTotal;
        // total can be absent, so NULL maps to a null Long rather than 0.
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _result = new MoreListEntity(_tmpEntryListId, _tmpCursor, _tmpMore, _tmpTimestamp, _tmpTotal);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    query.i();
  }
}
