/*
 * Runs a prepared query and maps at most the first row into a MoreListEntity, returning null when
 * the cursor is empty. Column positions are looked up by name before any row is read. The query is
 * released after the cursor closes, so a RoomSQLiteQuery handed to this callable belongs to it.
 */
package app.story.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import co.dalleno.story.data.source.local.database.model.MoreListEntity;

import java.util.concurrent.Callable;

public final class MoreListQueryCallable implements Callable {
  public final RoomSQLiteQuery _statement;
  public final MoreListDaoImpl dao;

  public MoreListQueryCallable(MoreListDaoImpl moreListDaoImpl, RoomSQLiteQuery sqliteQuery) {
    this.dao = moreListDaoImpl;
    this._statement = sqliteQuery;
  }

  @Override
  public final Object call() throws Exception {
    MoreListDaoImpl moreListDaoImpl = this.dao;
    Cursor query = DBUtil.query(moreListDaoImpl.database, this._statement, false);
    try {
      // getColumnIndexOrThrow fails fast if the result lacks a named column, before any row is
      // read.
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "entryId");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "cursor");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "totalCount");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isMore");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "title");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "userName");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isFollow");
      MoreListEntity moreListEntity = null;
      String string = null;
      // Only the first row is read, and any further rows are ignored. With no rows, moreListEntity
      // stays null and null is returned.
      if (query.moveToFirst()) {
        long j = query.getLong(columnIndexOrThrow);
        long j2 = query.getLong(columnIndexOrThrow2);
        long j3 = query.getLong(columnIndexOrThrow3);
        // Integer columns become booleans by testing for non-zero. For example, 1 gives true and 0
        // gives false.
        boolean z = query.getInt(columnIndexOrThrow4) != 0;
        String string2 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
        if (!query.isNull(columnIndexOrThrow6)) {
          string = query.getString(columnIndexOrThrow6);
        }
        // The constructor arguments follow the order entryId, cursor, totalCount, isMore, title,
        // userName, isFollow. Reordering them would swap fields silently where the types match.
        moreListEntity = new MoreListEntity(j, j2, j3, z, string2, string, query.getInt(columnIndexOrThrow7) != 0);
      }
      return moreListEntity;
    } finally {
      // The cursor closes before the query returns to Room's pool. Both steps run on success and
      // on failure.
      query.close();
      this._statement.release();
    }
  }
}
