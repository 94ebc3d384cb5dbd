package app.shorts.db;

import android.database.Cursor;

import androidx.room.x_2;

import java.util.concurrent.Callable;

/**
 * Single-use count: the statement is released in finally, so the instance should not be called
 * again.
 */
public final class YourShortsCountCallable implements Callable {
    public final YourShortsDao dao;
    public final x_2 statement;

    public YourShortsCountCallable(final YourShortsDao dao, final x_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Integer call() throws Exception {
        final Cursor _cursor = d4.b_2.b(dao.database, statement, false);
        try {
            final Integer _result;
            // An empty cursor yields 0 and not null, so callers always receive an Integer.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released.
            _cursor.close();
            statement.i();
        }
    }
}
