/*
 * Runs the tag shorts DAO's shared delete statement with a tagSeq bound as its single parameter,
 * inside a transaction, and returns kotlin Unit.
 */
package app.shorts.db;

import java.util.concurrent.Callable;

public final class DeleteTagShortsCallable implements Callable<Object> {
    public final int tagSeq;
    public final TagShortsDao2 tagShortsDao;

    public DeleteTagShortsCallable(TagShortsDao2 tagShortsDao, int tagSeq) {
        this.tagShortsDao = tagShortsDao;
        this.tagSeq = tagSeq;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.SharedSQLiteStatement deleteStatement;
        deleteStatement = this.tagShortsDao.deleteAdapter;
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.a();
        // The int tagSeq is widened to long for binding and has no null case.
        statement.bindLong(1, this.tagSeq);
        androidx.room.RoomDatabase database = this.tagShortsDao.__db;
        database.beginTransaction();
        try {
            // If executing throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the delete back.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
            deleteStatement.c(statement);
        }
    }
}
