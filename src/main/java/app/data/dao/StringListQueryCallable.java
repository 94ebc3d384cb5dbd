/*
 * Runs a prepared Room query against its owner's database and returns column 0 of each row as a
 * list of strings, in cursor order.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StringListQueryCallable implements Callable<List<String>> {
  public StringListQueryCallable(ReservationPushDaoImpl owner, RoomSQLiteQuery query) { this.owner = owner;this.query = query; }
  public final ReservationPushDaoImpl owner;
  public final RoomSQLiteQuery query;
  /**
   * Each run opens a new cursor and closes it in finally, even if reading a row throws.
   */
  @Override
  public List<String> call() throws Exception {
    final Cursor _cursor = DBUtil.query(owner.database, query, false);
    try {
      // The capacity is the row count; an empty result gives an empty list, never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL in column 0 is added as null, so the list size always equals the row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * The query is released here, not in call, so the same bound statement stays usable across call
   * runs.
   */
  @Override
  public final void finalize() {
    query.release();
  }
}
