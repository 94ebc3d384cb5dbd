/*
 * Maps every row of a prepared query to a DisplayedFeedEntity, finding the id and feedType columns
 * by name. The cursor is closed after each run, but the statement is released only in finalize.
 * That lets the same bound query run repeatedly, for example each time a watcher re-reads the
 * table.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import show.grip.data.database.entities.DisplayedFeedEntity;

public final class DisplayedFeedQueryTask implements Callable {
    public final DisplayedFeedDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public DisplayedFeedQueryTask(DisplayedFeedDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // The statement is kept for the life of this object, so it goes back to the pool only when
        // the task is garbage collected.
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
        try {
            // Looking columns up by name, rather than by position, keeps the mapping right if the
            // selected column order changes.
            int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
            int _cursorIndexOfFeedType = CursorUtil.getColumnIndex(cursor, "feedType");
            // With no rows the loop never runs and an empty list is returned.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new DisplayedFeedEntity(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId), cursor.isNull(_cursorIndexOfFeedType) ? null : cursor.getString(_cursorIndexOfFeedType)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
