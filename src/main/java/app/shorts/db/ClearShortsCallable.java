/*
 * Runs the DAO's shared clear statement inside one transaction and returns Kotlin's Unit,
 * borrowing the compiled statement from the DAO and handing it back when done.
 */
package app.shorts.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ClearShortsCallable
implements Callable {
    public final MyShortsDao dao;

    public ClearShortsCallable(MyShortsDao myShortsDao) {
        this.dao = myShortsDao;
    }

    @Override
    public Object call() throws Exception {
        MyShortsDao myShortsDao = this.dao;
        SharedSQLiteStatement sharedStatement = myShortsDao.clearStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        RoomDatabase database = myShortsDao.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached, so an update
            // that throws is rolled back; release then returns the statement for the next caller
            // to acquire.
            database.endTransaction();
            sharedStatement.release(statement);
        }
    }
}
