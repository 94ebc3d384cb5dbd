/*
 * Reads at most one MoreListEntity from a prepared query on the DAO's database. It maps the entry
 * list id, cursor, more flag, timestamp and an optional total from the first row. It returns null
 * when the query yields no rows.
 */
package app.data.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import java.util.concurrent.Callable;

import show.grip.data.database.entities.MoreListEntity;

public final class MoreListQueryCallable implements Callable {
  public final androidx.room.RoomSQLiteQuery statement;

  public final MoreListDaoImpl dao;

  public MoreListQueryCallable(MoreListDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() throws Exception {
    // Total is the only field that can be null, so it is boxed as a Long, unlike the other
    // primitive fields.
    Long _tmpTotal;
    Cursor _cursor = DBUtil.query(this.dao.database, statement, false);
    try {
      // Each of the five columns is looked up by name up front; if any is missing, this throws
      // before any row is read.
      int _cursorIndexOfEntryListId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryListId");
      int _cursorIndexOfCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "cursor");
      int _cursorIndexOfMore = CursorUtil.getColumnIndexOrThrow(_cursor, "more");
      int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final MoreListEntity _result;
      // Only the first row is read, and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpEntryListId;
        _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId);
        final long _tmpCursor;
        _tmpCursor = _cursor.getLong(_cursorIndexOfCursor);
        final boolean _tmpMore;
        final int _tmp;
        // The flag is stored as an integer, so 0 reads false and any other value reads true.
        _tmp = _cursor.getInt(_cursorIndexOfMore);
        _tmpMore = _tmp != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        // A NULL total stays null instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
        }
        _result = new MoreListEntity(_tmpEntryListId,_tmpCursor,_tmpMore,_tmpTimestamp,_tmpTotal);
      } else {
        // No matching row gives a null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    statement.release();
  }
}
