/*
 * Executes the statement shared through dao.updateAdapter with countValue at index 1 and
 * entryListId at 2, inside one transaction, and returns Unit.
 */
package comment.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntryListCountResetCallable implements Callable<Object> {
    public final BidirectionalListDaoImpl dao;

    public final long countValue;

    public final long entryListId;

    public EntryListCountResetCallable(BidirectionalListDaoImpl dao, long entryListId) {
        this.dao = dao;
        // The constructor fixes countValue at 1; callers cannot supply another value.
        this.countValue = 1L;
        this.entryListId = entryListId;
    }

    @Override
    public final Object call() throws Exception {
        final SharedSQLiteStatement updateAdapter = dao.updateAdapter;
        final SupportSQLiteStatement stmt = updateAdapter.acquire();
        int _argIndex = 1;
        stmt.bindLong(_argIndex, countValue);
        _argIndex = 2;
        stmt.bindLong(_argIndex, entryListId);
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // The affected-row count is ignored, so a list id with no row completes without error.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending the transaction without the success mark rolls back a failed execution, and
            // release hands the statement back whether or not it threw.
            database.endTransaction();
            updateAdapter.release(stmt);
        }
    }

}
