/*
 * Runs one prepared statement for a story as a Callable. It takes the statement from the DAO's
 * updateAdapter through a(), passes index 1 with the flag as 1 or 0 to r0, and passes index 2 with
 * storyId to h0, or only index 2 to C0 when storyId is null. It then calls o() inside a database
 * transaction and returns Unit.
 */
package app.feed.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateLikeCallable implements Callable<Object> {

    public final UserEntryDaoImpl dao;
    public final boolean like;
    public final String storyId;

    public UpdateLikeCallable(UserEntryDaoImpl dao, String storyId) {
        this.dao = dao;
        // This callable always binds the flag as set.
        this.like = true;
        this.storyId = storyId;
    }

    @Override
    public final Object call() throws Exception {
        final androidx.room.H_2 updateAdapter = dao.updateAdapter;
        final f4.f_2 statement = updateAdapter.a();
        final int _tmp = like ? 1 : 0;
        statement.r0(1, _tmp);
        if (storyId == null) {
            statement.C0(2);
        } else {
            statement.h0(2, storyId);
        }
        // The transaction is opened after the statement is prepared. If o() throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        dao.database.beginTransaction();
        try {
            statement.o();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // The statement is handed back through updateAdapter.c on success and on failure
            // alike, after the transaction has ended.
            updateAdapter.c(statement);
        }
    }
}
