/*
 * Binds a userId and a stackId, in that order, into the DAO's shared deleteByStackStatement and
 * runs it in one transaction, returning Kotlin's Unit.
 */
package app.shorts.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteShortsByStackCallable
implements Callable {
    public final MyShortsDao dao;
    /**
     * Holds the userId passed to the constructor; it fills parameter 1.
     */
    public final String asList;
    public final long stackId;

    public DeleteShortsByStackCallable(MyShortsDao myShortsDao, String userId, long stackId) {
        this.dao = myShortsDao;
        this.asList = userId;
        this.stackId = stackId;
    }

    @Override
    public Object call() throws Exception {
        MyShortsDao myShortsDao = this.dao;
        SharedSQLiteStatement sharedStatement = myShortsDao.deleteByStackStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        String userId = this.asList;
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        // The binds must match the order of the placeholders in the statement's SQL: userId first,
        // stackId second.
        statement.bindLong(2, this.stackId);
        RoomDatabase database = myShortsDao.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // A failure before setTransactionSuccessful rolls the delete back; the statement is
            // released in both cases.
            database.endTransaction();
            sharedStatement.release(statement);
        }
    }
}
