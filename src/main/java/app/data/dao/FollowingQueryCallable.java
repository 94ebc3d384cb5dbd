/*
 * Reads every row of a prepared query into a list of FollowingEntity, taking a user id and a live
 * push flag from each row. The query runs on the DAO's database, and the cursor is closed whether
 * or not reading succeeds.
 */
package app.data.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import show.grip.data.database.entities.FollowingEntity;

public final class FollowingQueryCallable implements Callable {
  public final androidx.room.RoomSQLiteQuery statement;

  public final FollowingDaoImpl dao;

  public FollowingQueryCallable(FollowingDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() throws Exception {
    Cursor _cursor = DBUtil.query(this.dao.database, statement, false);
    try {
      // Columns are found by name, so the query must select followingUserId and livePush or this
      // throws before any row is read.
      int _cursorIndexOfFollowingUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "followingUserId");
      int _cursorIndexOfLivePush = CursorUtil.getColumnIndexOrThrow(_cursor, "livePush");
      // The row count is used as the initial capacity; an empty result returns an empty list, not
      // null.
      List<FollowingEntity> _result = new ArrayList<FollowingEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FollowingEntity _item;
        final String _tmpFollowingUserId;
        if (_cursor.isNull(_cursorIndexOfFollowingUserId)) {
          _tmpFollowingUserId = null;
        } else {
          _tmpFollowingUserId = _cursor.getString(_cursorIndexOfFollowingUserId);
        }
        final boolean _tmpLivePush;
        final int _tmp;
        // The flag is stored as an integer and any nonzero value counts as true, so 0 reads false
        // while 1 or 2 read true.
        _tmp = _cursor.getInt(_cursorIndexOfLivePush);
        _tmpLivePush = _tmp != 0;
        _item = new FollowingEntity(_tmpFollowingUserId,_tmpLivePush);
        _result.add(_item);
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
