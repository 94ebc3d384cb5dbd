/*
 * Runs a prepared Room query and maps at most its first row to a MoreListEntity, returning null
 * when there are no rows. Column positions are looked up by name before any row is read. The
 * cursor is closed whether or not mapping throws, and the statement is released only when the task
 * is finalized.
 */
package app.story.dao;

import android.database.Cursor;

import co.dalleno.story.data.source.local.database.model.MoreListEntity;

import java.util.concurrent.Callable;

public final class MoreListQueryTask implements Callable {
    public final MoreListDaoImpl database;
    public final androidx.room.RoomSQLiteQuery statement;

    public MoreListQueryTask(MoreListDaoImpl moreListDaoImpl, androidx.room.RoomSQLiteQuery statement) {
        this.database = moreListDaoImpl;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        MoreListEntity moreListEntity;
        Cursor cursor = androidx.room.util.DBUtil.query(this.database.database, this.statement, false);
        try {
            // Each lookup throws if that column is absent, so a query lacking any of the seven
            // named columns fails before any row is read.
            int entryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entryId");
            int cursorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cursor");
            int totalCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalCount");
            int isMoreIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isMore");
            int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int userNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            int isFollowIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isFollow");
            // Only the first row is mapped; any further rows are ignored.
            if (cursor.moveToFirst()) {
                long entryId = cursor.getLong(entryIdIndex);
                long cursorValue = cursor.getLong(cursorIndex);
                long totalCount = cursor.getLong(totalCountIndex);
                // Any nonzero integer counts as true, so stored values 1 and 2 both give isMore
                // true and 0 gives false; isFollow is read the same way.
                boolean isMore = cursor.getInt(isMoreIndex) != 0;
                String userName = null;
                // Title and user name turn SQL NULL into Java null; the numeric columns have no
                // such check.
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                if (!cursor.isNull(userNameIndex)) {
                    userName = cursor.getString(userNameIndex);
                }
                moreListEntity = new MoreListEntity(entryId, cursorValue, totalCount, isMore, title, userName, cursor.getInt(isFollowIndex) != 0);
            } else {
                moreListEntity = null;
            }
        } finally {
            // Closed in finally so an exception while mapping still releases the cursor.
            cursor.close();
        }
        return moreListEntity;
    }

    /**
     * The statement is released here, on finalization, not at the end of call.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
