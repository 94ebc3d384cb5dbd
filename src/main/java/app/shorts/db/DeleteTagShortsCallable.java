package app.shorts.db;

import java.util.concurrent.Callable;

/**
 * Deletes every row for one tagSeq in a single transaction.
 */
public final class DeleteTagShortsCallable implements Callable<Object> {
    public final int tagSeq;
    public final TagShortsDao2 tagShortsDao;

    public DeleteTagShortsCallable(TagShortsDao2 tagShortsDao, int tagSeq) {
        this.tagShortsDao = tagShortsDao;
        this.tagSeq = tagSeq;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.H_2 deleteStatement;
        deleteStatement = this.tagShortsDao.deleteAdapter;
        f4.f_2 statement = deleteStatement.a();
        // tagSeq is the only parameter and is never NULL.
        statement.r0(1, this.tagSeq);
        androidx.room.t_2 database = this.tagShortsDao.__db;
        database.beginTransaction();
        try {
            statement.o();
            database.setTransactionSuccessful();
            return rz.I_2.a;
        } finally {
            database.endTransaction();
            deleteStatement.c(statement);
        }
    }
}
