/*
 * Runs a one-shot query through MyShortsDao's database and maps every row to a MyShortsEntity,
 * finding each of the fifteen columns by name, so the SELECT may list them in any order. The list
 * is returned after a finally block closes the cursor. The query is left for finalize, the only
 * other place it is used.
 */
package app.shorts.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import co.dalleno.shorts.data.model.ShortsResourceStateData;
import co.dalleno.shorts.data.source.local.model.MyShortsEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MyShortsListByNameCallable
implements Callable {
    public final MyShortsDao dao;
    public final RoomSQLiteQuery asList;

    public MyShortsListByNameCallable(MyShortsDao myShortsDao, RoomSQLiteQuery query) {
        this.dao = myShortsDao;
        this.asList = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.asList, false);
        try {
            // The lookups run once, before the loop; a missing column throws
            // IllegalArgumentException before any row is read, and the finally block still closes
            // the cursor.
            int shortsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortsId");
            int cursorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cursor");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            int profileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUrl");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
            int playbackUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playbackUrl");
            int viewCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewCount");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int publishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "published");
            int punishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punished");
            int resourceStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceState");
            int pinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
            int stackIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stackId");
            // Capacity comes from the row count, so a three-row result allocates room for exactly
            // three entries, and zero rows returns an empty list.
            ArrayList<MyShortsEntity> arrayList = new ArrayList<MyShortsEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Strings are null-checked so that SQL NULL stays null; the long and int columns
                // are read directly.
                String shortsId = cursor.isNull(shortsIdIndex) ? null : cursor.getString(shortsIdIndex);
                int cursorValue = cursor.getInt(cursorIndex);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                String profileUrl = cursor.isNull(profileUrlIndex) ? null : cursor.getString(profileUrlIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String coverUrl = cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex);
                String playbackUrl = cursor.isNull(playbackUrlIndex) ? null : cursor.getString(playbackUrlIndex);
                long viewCount = cursor.getLong(viewCountIndex);
                long createdAt = cursor.getLong(createdAtIndex);
                // Stored flags are compared against 0: a stored 1 reads as true and 0 reads as
                // false.
                boolean published = cursor.getInt(publishedIndex) != 0;
                boolean punished = cursor.getInt(punishedIndex) != 0;
                int resourceStateCode = cursor.getInt(resourceStateIndex);
                // These getClass calls only dereference the converter and Companion, throwing
                // NullPointerException if either is null; fromCode does the actual int-to-state
                // mapping.
                this.dao.resourceStateConverter.getClass();
                ShortsResourceStateData.Companion.getClass();
                ShortsResourceStateData shortsResourceStateData = ShortsResourceStateData.Companion.fromCode(resourceStateCode);
                boolean pinned = cursor.getInt(pinnedIndex) != 0;
                long stackId = cursor.getLong(stackIdIndex);
                // Arguments follow the MyShortsEntity constructor's order, with userId third and
                // stackId last.
                MyShortsEntity myShortsEntity = new MyShortsEntity(shortsId, cursorValue, userId, userName, profileUrl, title, coverUrl, playbackUrl, viewCount, createdAt, published, punished, shortsResourceStateData, pinned, stackId);
                arrayList.add(myShortsEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Called by the garbage collector when this object is finalized; it passes the held query
        // to i.
        this.asList.i();
    }
}
