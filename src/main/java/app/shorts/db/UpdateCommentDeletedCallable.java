/*
 * Binds a deleted flag and a commentSeq into the DAO's shared updateDeletedStatement and runs it
 * in one transaction, returning Kotlin's Unit.
 */
package app.shorts.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateCommentDeletedCallable
implements Callable {
    public final MyShortsDao dao;
    public final boolean deleted;
    public final String commentSeq;

    public UpdateCommentDeletedCallable(MyShortsDao myShortsDao, boolean deleted, String commentSeq) {
        this.dao = myShortsDao;
        this.deleted = deleted;
        this.commentSeq = commentSeq;
    }

    @Override
    public Object call() throws Exception {
        MyShortsDao myShortsDao = this.dao;
        SharedSQLiteStatement sharedStatement = myShortsDao.updateDeletedStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // The flag becomes 1 or 0 because SQLite has no boolean type; the parameter order is flag
        // first, then commentSeq, as in SQL of the shape SET isDeleted = ? WHERE commentSeq = ?.
        statement.bindLong(1, this.deleted ? 1L : 0L);
        String seq = this.commentSeq;
        // A null commentSeq binds SQL NULL, which never equals any value under =, so an update
        // with WHERE commentSeq = ? would change no rows.
        if (seq == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, seq);
        }
        RoomDatabase database = myShortsDao.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Commits only when setTransactionSuccessful was reached; the statement is released
            // afterwards in every case.
            database.endTransaction();
            sharedStatement.release(statement);
        }
    }
}
