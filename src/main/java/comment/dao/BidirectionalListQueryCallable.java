/*
 * Runs a prepared Room query on the DAO's database and maps its first row into a
 * BidirectionalListEntity, or returns null when the query yields no rows.
 */
package comment.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import co.dalleno.story.data.source.local.database.model.comment.BidirectionalListEntity;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class BidirectionalListQueryCallable implements Callable<BidirectionalListEntity> {
    public final BidirectionalListDaoImpl dao;

    public final RoomSQLiteQuery query;

    public BidirectionalListQueryCallable(BidirectionalListDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query=query;
    }

    @Override
    public final BidirectionalListEntity call() throws Exception {
        // The cursor is read on the calling thread, so call must run off the main thread wherever
        // Room enforces that.
        final Cursor _cursor = DBUtil.query(dao.database, query, false);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so
            // the query must project entryListId, minCursor, maxCursor and commentCount.
            final int _cursorIndexOfEntryListId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryListId");
            final int _cursorIndexOfMinCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "minCursor");
            final int _cursorIndexOfMaxCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCursor");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
            final BidirectionalListEntity _result;
            // Only the first row is mapped; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                final long _tmpEntryListId = _cursor.getLong(_cursorIndexOfEntryListId);
                final long _tmpMinCursor = _cursor.getLong(_cursorIndexOfMinCursor);
                final long _tmpMaxCursor = _cursor.getLong(_cursorIndexOfMaxCursor);
                final long _tmpCommentCount = _cursor.getLong(_cursorIndexOfCommentCount);
                _result = new BidirectionalListEntity(_tmpEntryListId,_tmpMinCursor,_tmpMaxCursor,_tmpCommentCount);
            } else {
                // Null, not an exception, signals that no list exists for the query's arguments.
                _result = null;
            }
            return _result;
        } finally {
            // Runs even when a column lookup throws, so the cursor never leaks.
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releases the query only when this callable is finalized, so the query must not be used
        // after the callable is discarded.
        query.release();
    }
}
