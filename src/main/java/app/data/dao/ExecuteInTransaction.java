/*
 * Runs the DAO's shared deleteAllStatement inside a database transaction and always returns null.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ExecuteInTransaction implements Callable {
    public final RecentSearchDao2 dao;

    public ExecuteInTransaction(RecentSearchDao2 dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement statement = this.dao.deleteAllStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            // If execute throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // work back; the finally block releases the statement to the shared pool in both
            // cases.
            statement.execute();
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteAllStatement.release(statement);
        }
    }
}
