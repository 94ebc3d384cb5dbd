/*
 * Runs a prepared query once and returns the int in the first column of its first row as an
 * Integer, falling back to 0 when the result has no rows.
 */
package app.shorts.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class ShortsCountCallable2
implements Callable {
    public final MyShortsDao dao;
    public final RoomSQLiteQuery asList;

    public ShortsCountCallable2(MyShortsDao myShortsDao, RoomSQLiteQuery query) {
        this.dao = myShortsDao;
        this.asList = query;
    }

    @Override
    public Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery query = this.asList;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            boolean hasRow = cursor.moveToFirst();
            int count = 0;
            if (hasRow) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            // The query goes back to Room's pool only after the cursor closes, so this callable
            // must not be called twice.
            query.release();
        }
    }
}
