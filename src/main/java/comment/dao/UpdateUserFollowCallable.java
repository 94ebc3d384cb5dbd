/*
 * Sets the follow flag for a string user id by executing the statement shared through
 * dao.commentDeleteAdapter in a transaction, returning Unit.
 */
package comment.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateUserFollowCallable implements Callable<Object> {
    public final CommentDaoImpl dao;

    public final boolean followed;

    public final String userId;

    public UpdateUserFollowCallable(CommentDaoImpl dao, String userId) {
        this.dao = dao;
        // followed is always true; no constructor argument changes it.
        this.followed = true;
        this.userId = userId;
    }

    @Override
    public final Object call() throws Exception {
        final SharedSQLiteStatement commentDeleteAdapter = dao.commentDeleteAdapter;
        final SupportSQLiteStatement stmt = commentDeleteAdapter.acquire();
        int _argIndex = 1;
        // The flag is bound as an integer, 1 for true and 0 for false.
        final int _tmp = followed ? 1 : 0;
        stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null userId is bound as SQL NULL rather than passed to bindString.
        if (userId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, userId);
        }
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Without the success mark the transaction rolls back, and the shared statement is
            // released whether or not execution threw.
            database.endTransaction();
            commentDeleteAdapter.release(stmt);
        }
    }
}
