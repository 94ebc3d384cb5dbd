/*
 * Runs the single-user lookup and maps its first row, if there is one, to a LiveUserEntity. The
 * Flow built in LiveUserDaoImpl calls it again each time the watched table changes, so the same
 * statement is reused across runs.
 */
package liveuser;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.user2.LiveUserEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class LiveUserQueryCallable implements Callable {
    public final LiveUserDaoImpl dao;
    public final RoomSQLiteQuery query;

    public LiveUserQueryCallable(LiveUserDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        // The cursor this opens is closed in finally whether mapping succeeds, returns early or
        // throws.
        Cursor cursor = DBUtil.query(this.dao.database, query, false);

        Object result;
        try {
            // Looking up indexes by name keeps the mapping independent of the column order that
            // SELECT * returns.
            int userIdIndex = CursorUtil.getColumnIndex(cursor, "userId");
            int userNameIndex = CursorUtil.getColumnIndex(cursor, "userName");
            int userTagIndex = CursorUtil.getColumnIndex(cursor, "userTag");
            int profileUrlIndex = CursorUtil.getColumnIndex(cursor, "profileUrl");
            // An empty result yields null, so the Flow emits null for an unknown userId. The early
            // return still passes through finally and closes the cursor.
            if (!cursor.moveToFirst()) {
                return null;
            }

            String userId;
            // Each column reads as null when it holds SQL NULL, else as a string, which mirrors
            // how the insertion adapter binds them.
            if (cursor.isNull(userIdIndex)) {
                userId = null;
            } else {
                userId = cursor.getString(userIdIndex);
            }

            String userName;
            if (cursor.isNull(userNameIndex)) {
                userName = null;
            } else {
                userName = cursor.getString(userNameIndex);
            }

            String userTag;
            if (cursor.isNull(userTagIndex)) {
                userTag = null;
            } else {
                userTag = cursor.getString(userTagIndex);
            }

            String profileUrl;
            if (cursor.isNull(profileUrlIndex)) {
                profileUrl = null;
            } else {
                profileUrl = cursor.getString(profileUrlIndex);
            }

            result = new LiveUserEntity(userId, userName, userTag, profileUrl);
        } finally {
            cursor.close();
        }

        return result;
    }

    @Override
    public final void finalize() {
        // The pooled statement goes back to Room's pool only when this callable is finalized,
        // since the Flow may run the query many times.
        query.release();
    }
}
