package app.shorts.db;

import java.util.concurrent.Callable;

/**
 * Writes a boolean flag on a single shorts row, using the DAO's prepared statement inside one
 * transaction.
 */
public final class SetShortsFlagCallable implements Callable<Object> {
    public final boolean flag;
    public final String shortsId;
    public final LiveViewModel shortsDao;

    public SetShortsFlagCallable(LiveViewModel liveViewModel, boolean flag, String shortsId) {
        this.shortsDao = liveViewModel;
        this.flag = flag;
        this.shortsId = shortsId;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.H_2 flagStatement;
        flagStatement = this.shortsDao.setShortsFlag;
        f4.f_2 statement = flagStatement.a();
        // The flag becomes 1 or 0 at parameter 1 and the id goes at parameter 2, in the order the
        // statement expects.
        statement.r0(1, this.flag ? 1L : 0L);
        String shortsId = this.shortsId;
        if (shortsId == null) {
            statement.C0(2);
        } else {
            statement.h0(2, shortsId);
        }
        androidx.room.t_2 database = this.shortsDao.__db;
        database.beginTransaction();
        try {
            statement.o();
            database.setTransactionSuccessful();
            return rz.I_2.a;
        } finally {
            database.endTransaction();
            flagStatement.c(statement);
        }
    }
}
