/*
 * Binds userId and entryId into the statement shared through dao.commentUpdateAdapter and executes
 * it once in its own transaction, returning Unit.
 */
package comment.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteEntryCallable implements Callable<Object> {
    public final CommentDaoImpl dao;

    public final String userId;

    public final long entryId;

    public DeleteEntryCallable(CommentDaoImpl dao, String userId, long entryId) {
        this.dao = dao;
        this.userId = userId;
        this.entryId = entryId;
    }

    @Override
    public final Object call() throws Exception {
        final SharedSQLiteStatement commentUpdateAdapter = dao.commentUpdateAdapter;
        final SupportSQLiteStatement stmt = commentUpdateAdapter.acquire();
        int _argIndex = 1;
        // A null userId is bound as SQL NULL instead of being passed to bindString.
        if (userId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        stmt.bindLong(_argIndex, entryId);
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // The affected-row count is discarded, so matching zero rows still completes normally.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If execution throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back. Releasing in the same finally returns the acquired statement for reuse on both
            // paths.
            database.endTransaction();
            commentUpdateAdapter.release(stmt);
        }
    }
}
