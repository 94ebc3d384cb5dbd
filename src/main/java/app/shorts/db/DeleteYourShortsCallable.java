/*
 * Deletes rows through the DAO's shared delete statement with one key bound to its only
 * placeholder, inside a transaction, and returns Kotlin's Unit so callers can treat the call as
 * returning nothing.
 */
package app.shorts.db;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteYourShortsCallable implements Callable {
    public final YourShortsDao dao;
    public final String key;

    public DeleteYourShortsCallable(final YourShortsDao dao, final String key) {
        this.dao = dao;
        this.key = key;
    }

    @Override
    public Object call() throws Exception {
        final androidx.room.SharedSQLiteStatement _bHelper = dao.deleteAdapter;
        final SupportSQLiteStatement _stmt = _bHelper.a();
        // A null key is bound as SQL NULL, because bindString is never given null.
        if (key == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, key);
        }
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            // If setTransactionSuccessful was not reached, endTransaction rolls the delete back;
            // the statement is passed to c on every path.
            dao.database.endTransaction();
            _bHelper.c(_stmt);
        }
    }
}
