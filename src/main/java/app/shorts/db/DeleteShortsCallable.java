package app.shorts.db;

import java.util.concurrent.Callable;

/**
 * Deletes a shorts row by id inside one transaction and returns the unit value once it commits.
 */
public final class DeleteShortsCallable implements Callable<Object> {
    public final String shortsId;
    public final LiveViewModel shortsDao;

    public DeleteShortsCallable(LiveViewModel liveViewModel, String shortsId) {
        this.shortsDao = liveViewModel;
        this.shortsId = shortsId;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.H_2 deleteStatement;
        deleteStatement = this.shortsDao.deleteById;
        f4.f_2 statement = deleteStatement.a();
        String shortsId = this.shortsId;
        if (shortsId == null) {
            statement.C0(1);
        } else {
            statement.h0(1, shortsId);
        }
        androidx.room.t_2 database = this.shortsDao.__db;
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
