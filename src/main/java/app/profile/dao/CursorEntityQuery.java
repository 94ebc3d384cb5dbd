/*
 * Runs a Room query and maps only the first row to a CursorEntity, returning null when the result
 * is empty. call takes the database from the DAO, looks up the three columns by name and closes
 * the cursor in finally; finalize releases the prepared statement.
 */
package app.profile.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import co.dalleno.profile.data.source.local.model.CursorEntity;

import java.util.concurrent.Callable;

public final class CursorEntityQuery implements Callable {
  public final CursorEntityDaoImpl daoImpl;
  public final RoomSQLiteQuery statement;

  public CursorEntityQuery(CursorEntityDaoImpl daoImpl, RoomSQLiteQuery statement) {
    this.daoImpl = daoImpl;
    this.statement = statement;
  }

  @Override
  public final Object call() throws Exception {
    RoomDatabase database = daoImpl.get__db();
    RoomSQLiteQuery query = this.statement;
    Cursor cursor = DBUtil.query(database, query, false);
    try {
      // getColumnIndexOrThrow throws as soon as any of these columns is missing from the result.
      int entryListIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
      int cursorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cursor");
      int moreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "more");
      // Any rows after the first are ignored.
      boolean hasRow = cursor.moveToFirst();
      CursorEntity cursorEntity = null;
      if (hasRow) {
        String entryListId = null;
        if (!cursor.isNull(entryListIdIndex)) {
          entryListId = cursor.getString(entryListIdIndex);
        }
        long cursorValue = cursor.getLong(cursorIndex);
        boolean more;
        // SQLite has no boolean type, so any non-zero integer reads as true.
        if (cursor.getInt(moreIndex) != 0) {
          more = true;
        } else {
          more = false;
        }
        cursorEntity = new CursorEntity(entryListId, cursorValue, more);
      }
      return cursorEntity;
    } finally {
      cursor.close();
    }
  }

  @Override
  public final void finalize() {
    this.statement.release();
  }
}
