/*
 * Maps the rows of a paged query into YourShortsEntity objects for Room's limit/offset paging
 * source. The constructor only forwards to the base class, and e does the mapping. There is no
 * nested product here: each column feeds one constructor argument, in the same order the indexes
 * are looked up.
 */
package app.shorts.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import co.dalleno.shorts.data.source.local.database.ShortsDatabase;
import co.dalleno.shorts.data.source.local.model.YourShortsEntity;

import java.util.ArrayList;

public final class YourShortsCursorMapper extends androidx.room.paging.LimitOffsetPagingSource<YourShortsEntity> {

    /**
     * The query, database and table names go unchanged to LimitOffsetPagingSource, which
     * invalidates the source when those tables change.
     */
    public YourShortsCursorMapper(final RoomSQLiteQuery sqLiteQuery, final ShortsDatabase database, final String[] inputTables) {
        super(sqLiteQuery, database, inputTables);
    }

    /**
     * Builds one entity for each row after the cursor's current position and does not close the
     * cursor. An empty cursor gives an empty list.
     */
    @Override
    public final ArrayList<YourShortsEntity> e(final Cursor cursor) {
        // Lookups happen before the loop; getColumnIndexOrThrow throws IllegalArgumentException
        // for any absent column.
        final int _cursorIndexOfShortsId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shortsId");
        final int _cursorIndexOfCursor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cursor");
        final int _cursorIndexOfUserName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userName");
        final int _cursorIndexOfProfileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
        final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfCoverUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
        final int _cursorIndexOfPlaybackUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "playbackUrl");
        final int _cursorIndexOfViewCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "viewCount");
        final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        // getCount only sets the initial capacity; the list starts empty.
        final ArrayList<YourShortsEntity> _result = new ArrayList<YourShortsEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
            final YourShortsEntity _item;
            final String _tmpShortsId;
            // Text columns are checked with isNull so that SQL NULL maps to null.
            if (cursor.isNull(_cursorIndexOfShortsId)) {
                _tmpShortsId = null;
            } else {
                _tmpShortsId = cursor.getString(_cursorIndexOfShortsId);
            }
            final int _tmpCursor;
            // Read with getInt and no null check, so the cursor column is expected to hold a
            // number.
            _tmpCursor = cursor.getInt(_cursorIndexOfCursor);
            final String _tmpUserName;
            if (cursor.isNull(_cursorIndexOfUserName)) {
                _tmpUserName = null;
            } else {
                _tmpUserName = cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpProfileUrl;
            if (cursor.isNull(_cursorIndexOfProfileUrl)) {
                _tmpProfileUrl = null;
            } else {
                _tmpProfileUrl = cursor.getString(_cursorIndexOfProfileUrl);
            }
            final String _tmpTitle;
            if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
            } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCoverUrl;
            if (cursor.isNull(_cursorIndexOfCoverUrl)) {
                _tmpCoverUrl = null;
            } else {
                _tmpCoverUrl = cursor.getString(_cursorIndexOfCoverUrl);
            }
            final String _tmpPlaybackUrl;
            if (cursor.isNull(_cursorIndexOfPlaybackUrl)) {
                _tmpPlaybackUrl = null;
            } else {
                _tmpPlaybackUrl = cursor.getString(_cursorIndexOfPlaybackUrl);
            }
            final long _tmpViewCount;
            // viewCount and createdAt are read with getLong and no null check, so values beyond
            // the int range stay whole.
            _tmpViewCount = cursor.getLong(_cursorIndexOfViewCount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpUserId;
            if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
            } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
            }
            // Argument order matches the lookups: shortsId, cursor, userName, profileUrl, title,
            // coverUrl, playbackUrl, viewCount, createdAt, userId.
            _item = new YourShortsEntity(_tmpShortsId,_tmpCursor,_tmpUserName,_tmpProfileUrl,_tmpTitle,_tmpCoverUrl,_tmpPlaybackUrl,_tmpViewCount,_tmpCreatedAt,_tmpUserId);
            _result.add(_item);
        }
        return _result;
    }
}
