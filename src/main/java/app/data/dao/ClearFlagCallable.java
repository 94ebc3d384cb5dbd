/*
 * Callable that runs UserDaoImpl's shared sellerPolicyStatement once inside a database transaction
 * and then returns null. It binds the flag as index 1 and the id as index 2.
 */
package app.data.dao;

import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClearFlagCallable implements Callable {
    public final String id;
    public final UserDaoImpl dao;
    /**
     * Final and false, so call always binds 0 at index 1.
     */
    public final boolean flag = false;

    public ClearFlagCallable(UserDaoImpl userDaoImpl, String id) {
        this.dao = userDaoImpl;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {
        UserDaoImpl userDaoImpl = this.dao;
        final androidx.room.SharedSQLiteStatement updateStatement = userDaoImpl.sellerPolicyStatement;
        final SupportSQLiteStatement statement = updateStatement.acquire();
        statement.bindLong(1, (long) (flag ? 1 : 0));
        String str = this.id;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        final androidx.room.RoomDatabase database = userDaoImpl.database;
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back. The finally block then still releases the statement, so the shared statement
        // can be acquired again.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateStatement.release(statement);
        }
        return null;
    }
}
