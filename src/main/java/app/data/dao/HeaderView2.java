/*
 * Runs the single-row lookup behind CommentEntryListInfoDaoImpl.observeInfo and maps the first
 * row, if there is one, to a CommentEntryListInfoEntity.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import show.grip.data.database.entities.CommentEntryListInfoEntity;

public final class HeaderView2 implements Callable {
    public final CommentEntryListInfoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public HeaderView2(CommentEntryListInfoDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        // false means no cursor copy, since at most the first row is read.
        Cursor cursor = DBUtil.query(this.dao.database, statement, false);
        CommentEntryListInfoEntity entity;
        try {
            int entryListIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "entryListId");
            int commentCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
            // An empty result returns null, so the observing flow emits null when no info row
            // exists for the id. Rows after the first are ignored.
            if (cursor.moveToFirst()) {
                long entryListId = cursor.getLong(entryListIdColumn);
                long commentCount = cursor.getLong(commentCountColumn);
                entity = new CommentEntryListInfoEntity(entryListId, commentCount);
            } else {
                entity = null;
            }
        } finally {
            // The cursor is closed even if column lookup or reading throws.
            cursor.close();
        }
        return entity;
    }

    @Override
    public final void finalize() {
        // Returns the pooled query only when this callable is finalized, so repeated flow runs can
        // keep using its binding.
        statement.release();
    }
}
