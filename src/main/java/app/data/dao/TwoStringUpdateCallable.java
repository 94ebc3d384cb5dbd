/*
 * Callable that runs RecentSearchDao2's shared deleteStatement once inside a transaction and
 * returns null. It binds keyword at index 1 and scope at index 2.
 */
package app.data.dao;

import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TwoStringUpdateCallable implements Callable {
    public final String keyword;
    public final String scope;
    public final RecentSearchDao2 dao;

    public TwoStringUpdateCallable(RecentSearchDao2 recentSearchDao2, String keyword, String scope) {
        this.dao = recentSearchDao2;
        this.keyword = keyword;
        this.scope = scope;
    }

    @Override
    public final Object call() throws Exception {
        RecentSearchDao2 recentSearchDao2 = this.dao;
        final androidx.room.SharedSQLiteStatement deleteStatement = recentSearchDao2.deleteStatement;
        // acquire hands out the shared compiled statement, which must be handed back with release.
        // The finally block does this even when execution throws.
        final SupportSQLiteStatement statement = deleteStatement.acquire();
        String str = this.keyword;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = this.scope;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        final androidx.room.RoomDatabase database = recentSearchDao2.database;
        // endTransaction commits only because setTransactionSuccessful ran first. If
        // executeUpdateDelete throws, the transaction is rolled back.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
        return null;
    }
}
