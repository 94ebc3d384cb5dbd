package app.shorts.db;

import android.database.Cursor;

import androidx.room.x_2;

import java.util.concurrent.Callable;

/**
 * Counts rows and releases its statement right after, so each instance should be called only once.
 */
public final class ShortsCountCallable implements Callable {
    public final HashtagShortsDao dao;
    public final x_2 statement;

    public ShortsCountCallable(final HashtagShortsDao dao, final x_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Integer call() throws Exception {
        final Cursor _cursor = d4.b_2.b(dao.database, statement, false);
        try {
            final Integer _result;
            // No result row gives 0; a NULL count value also reads as 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The statement is released even when the read throws.
            _cursor.close();
            statement.i();
        }
    }
}
