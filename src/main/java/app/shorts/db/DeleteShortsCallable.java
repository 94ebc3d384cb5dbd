/*
 * Runs the DAO's shared delete statement for one shorts id inside a transaction and returns kotlin
 * Unit.
 */
package app.shorts.db;

import java.util.concurrent.Callable;

public final class DeleteShortsCallable implements Callable<Object> {
    public final String shortsId;
    public final LiveViewModel shortsDao;

    public DeleteShortsCallable(LiveViewModel liveViewModel, String shortsId) {
        this.shortsDao = liveViewModel;
        this.shortsId = shortsId;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.SharedSQLiteStatement deleteStatement;
        deleteStatement = this.shortsDao.deleteById;
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.a();
        String shortsId = this.shortsId;
        // A null id is bound as SQL NULL rather than skipped, so the single placeholder is always
        // set.
        if (shortsId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, shortsId);
        }
        androidx.room.RoomDatabase database = this.shortsDao.__db;
        // The transaction is marked successful only if executeUpdateDelete returns without
        // throwing; otherwise endTransaction rolls it back.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
            // The statement is handed back after the transaction ends, on both the success and the
            // failure path.
            deleteStatement.c(statement);
        }
    }
}
