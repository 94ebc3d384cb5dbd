/*
 * Reads the userId of the first MyUserEntity row for observeMyUserId, returning null for an empty
 * table or a NULL userId; the flow reruns call on table changes, so the statement is released only
 * in finalize.
 */
package userdata;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class UserIdsCallable implements Callable<String> {
    public final UserDao dao;
    public final RoomSQLiteQuery statement;

    public UserIdsCallable(UserDao userDao, RoomSQLiteQuery statement) {
        this.dao = userDao;
        this.statement = statement;
    }

    @Override
    public String call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
        try {

            String userLoginId = null;
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    userLoginId = cursor.getString(0);
                }
            }
            return userLoginId;

        } finally {
            // The cursor closes on every path out of the try.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
