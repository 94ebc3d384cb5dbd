/*
 * Deletes the rows of one entry list through the DAO's shared delete statement and returns how
 * many were removed, running the delete in its own transaction on the DAO's database.
 */
package comment.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs dao.deleteStatement for one entryListId inside its own transaction and yields the number
 * of rows removed.
 */
public final class DeleteByEntryListIdCallable implements Callable<Integer> {
    public final BidirectionalListDaoImpl dao;

    public final long entryListId;

    public DeleteByEntryListIdCallable(BidirectionalListDaoImpl dao, long entryListId) {
        this.dao = dao;
        this.entryListId = entryListId;
    }

    @Override
    public final Integer call() throws Exception {
        final SharedSQLiteStatement deleteStatement = dao.deleteStatement;
        final SupportSQLiteStatement stmt = deleteStatement.acquire();
        // Index 1 is the statement's first placeholder; binding on each call replaces any value
        // left by earlier use of the shared statement.
        stmt.bindLong(1, entryListId);
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            final int deleted = stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return deleted;
        } finally {
            database.endTransaction();
            // Release sits in finally so the statement goes back to the DAO even when the delete
            // throws; if setTransactionSuccessful did not run, endTransaction rolls the delete
            // back.
            deleteStatement.release(stmt);
        }
    }
}
