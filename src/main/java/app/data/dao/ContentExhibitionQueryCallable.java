/*
 * Runs a prepared exhibition query and maps the first row of its result to a
 * ContentExhibitionEntity, returning null when the cursor is empty. The owning DAO and the query
 * are passed in, and call reads through the DAO's __db field. call never releases the query, so
 * the same callable can run repeatedly, for instance each time an observed table changes. The
 * pooled query is handed back to Room only when this object is finalized.
 */
package app.data.dao;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import java.util.concurrent.Callable;

import show.grip.data.database.entities.ContentExhibitionEntity;

/**
 * Callable query implementation for ContentExhibitionDao
 * Returns the content exhibition or null if not found
 */
public final class ContentExhibitionQueryCallable implements Callable<ContentExhibitionEntity> {
    public final ContentExhibitionDaoImpl database;

    public final androidx.room.RoomSQLiteQuery roomSql;

    public ContentExhibitionQueryCallable(final ContentExhibitionDaoImpl database,
            final androidx.room.RoomSQLiteQuery roomSql) {
        this.database = database;
        this.roomSql = roomSql;
    }

    @Override
    public ContentExhibitionEntity call() throws Exception {
        // With false as the last argument, DBUtil uses the returned cursor directly instead of
        // copying it into memory.
        final Cursor _cursor = DBUtil.query(database.__db, roomSql, false);
        try {
            // Columns are looked up by name, so the SELECT must return all five of them; a missing
            // column makes getColumnIndexOrThrow throw IllegalArgumentException.
            final int _cursorIndexOfExhibitionSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitionSeq");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imageWidth");
            final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageHeight");
            final ContentExhibitionEntity _result;
            // Only the first row is read, and any later rows are ignored.
            if (_cursor.moveToFirst()) {
                final long _tmpExhibitionSeq;
                _tmpExhibitionSeq = _cursor.getLong(_cursorIndexOfExhibitionSeq);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final Integer _tmpImageWidth;
                // Width and height are read as nullable Integer, so a NULL column stays null
                // rather than being read with getInt.
                if (_cursor.isNull(_cursorIndexOfImageWidth)) {
                    _tmpImageWidth = null;
                } else {
                    _tmpImageWidth = _cursor.getInt(_cursorIndexOfImageWidth);
                }
                final Integer _tmpImageHeight;
                if (_cursor.isNull(_cursorIndexOfImageHeight)) {
                    _tmpImageHeight = null;
                } else {
                    _tmpImageHeight = _cursor.getInt(_cursorIndexOfImageHeight);
                }
                _result = new ContentExhibitionEntity(_tmpExhibitionSeq, _tmpTitle, _tmpImageUrl, _tmpImageWidth, _tmpImageHeight);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed in finally even when mapping throws.
            _cursor.close();
        }
    }

    /**
     * The pooled query goes back to Room's pool only here, when the garbage collector finalizes
     * this callable, and the code does not control when that happens.
     */
    @Override
    public final void finalize() {
        roomSql.release();
    }
}
