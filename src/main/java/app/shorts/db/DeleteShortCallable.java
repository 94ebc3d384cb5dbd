/*
 * Binds a shortsId into the DAO's shared deleteByShortsIdStatement and runs it in one transaction,
 * returning Kotlin's Unit.
 */
package app.shorts.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteShortCallable
implements Callable {
    public final MyShortsDao dao;
    public final String shortsId;

    public DeleteShortCallable(MyShortsDao myShortsDao, String shortsId) {
        this.dao = myShortsDao;
        this.shortsId = shortsId;
    }

    @Override
    public Object call() throws Exception {
        MyShortsDao myShortsDao = this.dao;
        SharedSQLiteStatement sharedStatement = myShortsDao.deleteByShortsIdStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        String id = this.shortsId;
        // Parameters are 1-based; a null id is bound as SQL NULL rather than passed to bindString.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        RoomDatabase database = myShortsDao.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Rolls back unless setTransactionSuccessful was reached; the statement is released
            // either way so the DAO can hand it out again.
            database.endTransaction();
            sharedStatement.release(statement);
        }
    }
}
