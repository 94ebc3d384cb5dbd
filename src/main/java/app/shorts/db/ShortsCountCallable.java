/*
 * Runs a single-value query on the hashtag-shorts DAO's database and returns the first column of
 * the first row as an Integer, or 0 when the query returns no row.
 */
package app.shorts.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class ShortsCountCallable implements Callable {
    public final HashtagShortsDao dao;
    public final RoomSQLiteQuery statement;

    public ShortsCountCallable(final HashtagShortsDao dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Integer call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, statement, false);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released at the end of the first call,
            // whether the query succeeded or threw.
            _cursor.close();
            statement.release();
        }
    }
}
