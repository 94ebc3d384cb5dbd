/*
 * Runs the DAO's shared flag statement for one shorts id inside a transaction, binding the boolean
 * as 1 or 0, and returns kotlin Unit.
 */
package app.shorts.db;

import java.util.concurrent.Callable;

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
        androidx.room.SharedSQLiteStatement flagStatement;
        flagStatement = this.shortsDao.setShortsFlag;
        androidx.sqlite.db.SupportSQLiteStatement statement = flagStatement.a();
        // Parameter 1 is the flag as an integer, since SQLite has no boolean type: true binds 1,
        // false binds 0.
        statement.bindLong(1, this.flag ? 1L : 0L);
        String shortsId = this.shortsId;
        // Parameter 2 is the shorts id; a null id binds SQL NULL.
        if (shortsId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, shortsId);
        }
        androidx.room.RoomDatabase database = this.shortsDao.__db;
        database.beginTransaction();
        try {
            // A throw here skips setTransactionSuccessful, so endTransaction rolls the change
            // back.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
            flagStatement.c(statement);
        }
    }
}
