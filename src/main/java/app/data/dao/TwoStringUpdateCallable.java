package app.data.dao;

import java.util.concurrent.Callable;
import f4.f_2;

/**
 * Deletes the recent search entries that match both the keyword and the scope.
 */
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
        final androidx.room.H_2 deleteStatement = recentSearchDao2.deleteStatement;
        // The pooled delete statement is acquired here and released in finally, so that later
        // deletes can reuse it.
        final f_2 statement = deleteStatement.a();
        String str = this.keyword;
        if (str == null) {
            statement.C0(1);
        } else {
            statement.h0(1, str);
        }
        String str2 = this.scope;
        if (str2 == null) {
            statement.C0(2);
        } else {
            statement.h0(2, str2);
        }
        final androidx.room.t_2 database = recentSearchDao2.database;
        // Commit happens only if o() returns normally. Any exception rolls back and propagates to
        // the caller of call().
        database.beginTransaction();
        try {
            statement.o();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.c(statement);
        }
        return null;
    }
}
