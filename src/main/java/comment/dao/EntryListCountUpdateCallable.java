/*
 * Executes the statement shared through dao.deleteAdapter with countValue at index 1 and
 * entryListId at 2, inside one transaction, and returns Unit.
 */
package comment.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntryListCountUpdateCallable implements Callable<Object> {
    public final BidirectionalListDaoImpl dao;

    public final long countValue;

    public final long entryListId;

    public EntryListCountUpdateCallable(BidirectionalListDaoImpl dao, long entryListId) {
        this.dao = dao;
        // countValue is always 1; the constructor takes only the list id.
        this.countValue = 1L;
        this.entryListId = entryListId;
    }

    @Override
    public final Object call() throws Exception {
        final SharedSQLiteStatement deleteAdapter = dao.deleteAdapter;
        final SupportSQLiteStatement stmt = deleteAdapter.acquire();
        int _argIndex = 1;
        stmt.bindLong(_argIndex, countValue);
        _argIndex = 2;
        stmt.bindLong(_argIndex, entryListId);
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // The row count is discarded, so no matching row is not reported as a failure.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // On an exception the success mark is missing and the transaction rolls back, and
            // release still returns the acquired statement.
            database.endTransaction();
            deleteAdapter.release(stmt);
        }
    }
}
