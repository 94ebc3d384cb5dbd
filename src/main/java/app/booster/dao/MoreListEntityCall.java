/*
 * Reads at most one MoreListEntity for a bound query. call() resolves five column indexes and maps
 * only the first row if there is one; otherwise it returns null. The bound query is released in
 * finalize rather than after each call.
 */
package app.booster.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import show.grip.data.database.entities.MoreListEntity;

public final class MoreListEntityCall implements Callable<MoreListEntity> {

  public final MoreListDaoImpl dao;
  public final RoomSQLiteQuery query;

  public MoreListEntityCall(MoreListDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public MoreListEntity call() throws Exception {
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
    try {
      final int _cursorIndexOfEntryListId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "entryListId");
      final int _cursorIndexOfCursor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cursor");
      final int _cursorIndexOfMore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "more");
      final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTotal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final MoreListEntity _result;
      // Rows after the first are ignored, and an empty result gives null rather than an exception.
      if (_cursor.moveToFirst()) {
        final long _tmpEntryListId;
        _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId);
        final long _tmpCursor;
        _tmpCursor = _cursor.getLong(_cursorIndexOfCursor);
        final boolean _tmpMore;
        final int _tmp;
        // more is stored as an integer and any nonzero value means true; for example, 1 or 2 gives
        // true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfMore);
        _tmpMore = _tmp != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // total is the only nullable numeric column and keeps NULL as null, while entryListId,
        // cursor and timestamp are primitives and read NULL as 0.
        final Long _tmpTotal;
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
    query.release();
  }
}
