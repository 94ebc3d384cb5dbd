/*
 * Sets the follow flag for a numeric user id by executing the statement shared through
 * dao.commentUpsertAdapter in a transaction, returning Unit.
 */
package comment.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateFollowStateCallable implements Callable<Object> {
    public final CommentDaoImpl dao;

    public final boolean followed;

    public final long userId;

    public UpdateFollowStateCallable(CommentDaoImpl dao, long userId) {
        this.dao = dao;
        // The constructor fixes followed at true, so this callable only ever writes 1.
        this.followed = true;
        this.userId = userId;
    }

    @Override
    public final Object call() throws Exception {
        final SharedSQLiteStatement commentUpsertAdapter = dao.commentUpsertAdapter;
        final SupportSQLiteStatement stmt = commentUpsertAdapter.acquire();
        int _argIndex = 1;
        // The boolean is bound as an integer, 1 for true and 0 for false.
        final int _tmp = followed ? 1 : 0;
        stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // userId is a long here, so it binds with bindLong and can never be null.
        stmt.bindLong(_argIndex, userId);
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // A failed execution rolls back, and the acquired statement is released on every path.
            database.endTransaction();
            commentUpsertAdapter.release(stmt);
        }
    }
}
