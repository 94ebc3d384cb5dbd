/*
 * Counts rows through a prepared Room query and returns the first column of the first row as an
 * Integer.
 */
package app.story.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class MoreListCountCallable implements Callable {
  public final RoomSQLiteQuery _statement;
  public final MoreListDaoImpl dao;

  public MoreListCountCallable(MoreListDaoImpl moreListDaoImpl, RoomSQLiteQuery sqliteQuery) {
    this.dao = moreListDaoImpl;
    this._statement = sqliteQuery;
  }

  @Override
  public final Object call() throws Exception {
    Cursor query = DBUtil.query(this.dao.database, this._statement, false);
    try {
      // An empty result yields 0 instead of failing. Column 0 is whatever the query selects first.
      return Integer.valueOf(query.moveToFirst() ? query.getInt(0) : 0);
    } finally {
      query.close();
    }
  }

  // The query is released only once this callable is collected.
  @Override
  public final void finalize() {
    this._statement.release();
  }
}
