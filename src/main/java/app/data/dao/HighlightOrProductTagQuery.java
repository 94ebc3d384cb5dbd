/*
 * Reads the first row of a prepared query as either a HighlightEntity or a ProductTagEntity,
 * depending on the index given at construction. Each branch casts the stored dao to its own
 * implementation to reach that dao's database. It then maps the columns by name and returns null
 * when the query yields no rows. The cursor is closed after each call, and the statement is
 * released only in finalize, so the query can be rerun.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import show.grip.data.database.entities.HighlightEntity;
import show.grip.data.database.entities.ProductTagEntity;

public final class HighlightOrProductTagQuery implements Callable {
    /**
     * 0 selects the highlight branch; any other value selects the product tag branch.
     */
    public final int index;
    /**
     * The dao is held as Object and cast inside call. It must be a HighlightDaoImpl for index 0
     * and a ProductTagDaoImpl otherwise, or the cast throws ClassCastException.
     */
    public final Object dao;
    public final RoomSQLiteQuery statement;

    public HighlightOrProductTagQuery(Object dao, RoomSQLiteQuery statement, int index) {
        this.index = index;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // Both branches release the statement in the same way, returning it to Room's pool when
        // this object is collected.
        switch (this.index) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 0:
                {
                    Cursor cursor = DBUtil.query(((HighlightDaoImpl) this.dao).database, this.statement, false);
                    HighlightEntity tmpResult;
                    try {
                        int _cursorIndexOfHighlightSeq = CursorUtil.getColumnIndex(cursor, "highlightSeq");
                        int _cursorIndexOfVodId = CursorUtil.getColumnIndex(cursor, "vodId");
                        int _cursorIndexOfStart = CursorUtil.getColumnIndex(cursor, "start");
                        int _cursorIndexOfEnd = CursorUtil.getColumnIndex(cursor, "end");
                        int _cursorIndexOfPublished = CursorUtil.getColumnIndex(cursor, "published");
                        int _cursorIndexOfMemo = CursorUtil.getColumnIndex(cursor, "memo");
                        int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "createdAt");
                        int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndex(cursor, "modifiedAt");
                        // Stays null when the cursor is empty, so the caller receives null for "no
                        // matching row".
                        tmpResult = null;
                        // Only the first row is read. For the highlight query this is the newest
                        // one, because that query is already limited to one row ordered by
                        // modifiedAt.
                        if (cursor.moveToFirst()) {
                            long highlightSeq = cursor.getLong(_cursorIndexOfHighlightSeq);
                            String vodId = cursor.isNull(_cursorIndexOfVodId) ? null : cursor.getString(_cursorIndexOfVodId);
                            int start = cursor.getInt(_cursorIndexOfStart);
                            int end = cursor.getInt(_cursorIndexOfEnd);
                            // Booleans are stored as integers; any non-zero value reads as true.
                            boolean published = cursor.getInt(_cursorIndexOfPublished) != 0;
                            String memo = cursor.isNull(_cursorIndexOfMemo) ? null : cursor.getString(_cursorIndexOfMemo);
                            long createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
                            long modifiedAt = cursor.getLong(_cursorIndexOfModifiedAt);
                            tmpResult = new HighlightEntity(highlightSeq, vodId, start, end, published, memo, createdAt, modifiedAt);
                        }
                    } finally {
                        cursor.close();
                    }
                    // The cursor is already closed here, but the statement is kept for the next
                    // call.
                    return tmpResult;
                }
            default:
                {
                    // The product tag dao exposes its database through a field named __db rather
                    // than database.
                    Cursor cursor = DBUtil.query(((ProductTagDaoImpl) this.dao).__db, this.statement, false);
                    ProductTagEntity tmpResult;
                    try {
                        int _cursorIndexOfTagSeq = CursorUtil.getColumnIndex(cursor, "tagSeq");
                        int _cursorIndexOfTagName = CursorUtil.getColumnIndex(cursor, "tagName");
                        int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(cursor, "imageUrl");
                        int _cursorIndexOfImageWidth = CursorUtil.getColumnIndex(cursor, "imageWidth");
                        int _cursorIndexOfImageHeight = CursorUtil.getColumnIndex(cursor, "imageHeight");
                        int _cursorIndexOfFeaturedTitle = CursorUtil.getColumnIndex(cursor, "featuredTitle");
                        // As in the highlight branch, an empty result returns null.
                        tmpResult = null;
                        if (cursor.moveToFirst()) {
                            long tagSeq = cursor.getLong(_cursorIndexOfTagSeq);
                            String tagName = cursor.isNull(_cursorIndexOfTagName) ? null : cursor.getString(_cursorIndexOfTagName);
                            String imageUrl = cursor.isNull(_cursorIndexOfImageUrl) ? null : cursor.getString(_cursorIndexOfImageUrl);
                            // Width and height are read as nullable Integer so that a NULL column
                            // stays null instead of turning into 0.
                            Integer imageWidth = cursor.isNull(_cursorIndexOfImageWidth) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfImageWidth));
                            Integer imageHeight = cursor.isNull(_cursorIndexOfImageHeight) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfImageHeight));
                            // Starts as null and is filled only when the column holds a value.
                            String featuredTitle = null;
                            if (!cursor.isNull(_cursorIndexOfFeaturedTitle)) {
                                featuredTitle = cursor.getString(_cursorIndexOfFeaturedTitle);
                            }
                            tmpResult = new ProductTagEntity(tagSeq, tagName, imageUrl, imageWidth, imageHeight, featuredTitle);
                        }
                    } finally {
                        cursor.close();
                    }
                    return tmpResult;
                }
        }
    }
}
