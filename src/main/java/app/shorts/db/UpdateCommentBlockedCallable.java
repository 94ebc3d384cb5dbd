/*
 * Binds a blocked flag and a userId into the DAO's shared updateBlockedStatement and runs it in
 * one transaction, returning Kotlin's Unit.
 */
package app.shorts.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateCommentBlockedCallable
implements Callable {
    public final MyShortsDao dao;
    public final boolean blocked;
    public final String userId;

    public UpdateCommentBlockedCallable(MyShortsDao myShortsDao, boolean blocked, String userId) {
        this.dao = myShortsDao;
        this.blocked = blocked;
        this.userId = userId;
    }

    @Override
    public Object call() throws Exception {
        MyShortsDao myShortsDao = this.dao;
        SharedSQLiteStatement sharedStatement = myShortsDao.updateBlockedStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // SQLite has no boolean type, so parameter 1 gets 1 for true and 0 for false; parameter 2
        // gets the userId, or SQL NULL when it is null.
        statement.bindLong(1, this.blocked ? 1L : 0L);
        String id = this.userId;
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
        RoomDatabase database = myShortsDao.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Rolls back if the update threw, then releases the statement in either case.
            database.endTransaction();
            sharedStatement.release(statement);
        }
    }
}
