/*
 * Runs a prepared Room query once and turns its first row into a MoreListEntity of list id, cursor
 * value and more flag, or returns null when the result is empty. The finally block closes both the
 * cursor and the query, so each loader serves a single call.
 */
package app.feed.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import co.dalleno.feed.data.source.local.model.entity.MoreListEntity;

import java.util.concurrent.Callable;

public final class MoreListLoader implements Callable {
    public final MoreListRoomDao dao;
    public final RoomSQLiteQuery query;

    public MoreListLoader(MoreListRoomDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor queryCursor = DBUtil.query(dao.database, query, false);
        try {
            // Columns are looked up by name, so a result missing any of them throws before a row
            // is read.
            int entryListIdIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "entryListId");
            int cursorIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "cursor");
            int moreIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "more");
            MoreListEntity moreListEntity = null;
            if (queryCursor.moveToFirst()) {
                long entryListId = queryCursor.getLong(entryListIdIndex);
                long cursor = queryCursor.getLong(cursorIndex);
                // The flag is stored as an integer; any nonzero value, such as 1, reads as true.
                boolean more = queryCursor.getInt(moreIndex) != 0;
                moreListEntity = new MoreListEntity(entryListId, cursor, more);
            }
            return moreListEntity;
        } finally {
            queryCursor.close();
            query.release();
        }
    }
}
