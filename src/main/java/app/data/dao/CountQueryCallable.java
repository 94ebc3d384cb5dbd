/*
 * Runs a prepared single-value query for FollowingDaoImpl on the DAO's database and returns column
 * 0 of the first row as a Long.
 */
package app.data.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.concurrent.Callable;

public final class CountQueryCallable implements Callable {
  public final androidx.room.RoomSQLiteQuery statement;

  public final FollowingDaoImpl dao;

  public CountQueryCallable(FollowingDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() throws Exception {
    Cursor _cursor = DBUtil.query(this.dao.database, statement, false);
    try {
      Long _result;
      // An empty result gives 0 rather than null, so callers always receive a number.
      if (_cursor.moveToFirst()) {
        long _tmp;
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        _result = 0l;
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
