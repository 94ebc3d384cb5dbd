/*
 * Runs a one-shot query through YourShortsDao's database and maps each row to a YourShortsEntity,
 * finding the columns by name, then returns the list. The cursor is closed even when a column
 * lookup throws. After call, the held query is touched only in finalize.
 */
package app.shorts.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import co.dalleno.shorts.data.source.local.model.YourShortsEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MyShortsCallable
implements Callable {
    public final RoomSQLiteQuery asList;
    public final YourShortsDao dao;

    public MyShortsCallable(YourShortsDao yourShortsDao, RoomSQLiteQuery query) {
        this.dao = yourShortsDao;
        this.asList = query;
    }

    @Override
    public Object call() throws Exception {
        YourShortsDao yourShortsDao = this.dao;
        RoomDatabase database = yourShortsDao.database;
        RoomSQLiteQuery query = this.asList;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the SELECT lacks any of
            // these names, and the finally block still closes the cursor.
            int shortsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortsId");
            int cursorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cursor");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            int profileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
            int playbackUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playbackUrl");
            int viewCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewCount");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            // Presized to the row count; an empty result returns an empty list, not null.
            ArrayList<YourShortsEntity> arrayList = new ArrayList<YourShortsEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns, userId included, become null for SQL NULL; viewCount, createdAt
                // and the cursor column are read with no null check.
                String shortsId = cursor.isNull(shortsIdIndex) ? null : cursor.getString(shortsIdIndex);
                int cursorValue = cursor.getInt(cursorIndex);
                String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                String profileUrl = cursor.isNull(profileUrlIndex) ? null : cursor.getString(profileUrlIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String coverUrl = cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex);
                String playbackUrl = cursor.isNull(playbackUrlIndex) ? null : cursor.getString(playbackUrlIndex);
                long viewCount = cursor.getLong(viewCountIndex);
                long createdAt = cursor.getLong(createdAtIndex);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                // This constructor takes userId last, after createdAt, whereas MyShortsEntity
                // takes it third, so the arguments here follow the YourShortsEntity order.
                arrayList.add(new YourShortsEntity(shortsId, cursorValue, userName, profileUrl, title, coverUrl, playbackUrl, viewCount, createdAt, userId));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.asList.i();
    }
}
