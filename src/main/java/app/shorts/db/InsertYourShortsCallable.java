/*
 * Passes a list of YourShortsEntity to the DAO's insertAdapter.b inside one transaction and
 * returns Kotlin's Unit.
 */
package app.shorts.db;

import co.dalleno.shorts.data.source.local.model.YourShortsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertYourShortsCallable implements Callable {
    public final YourShortsDao dao;
    public final List<YourShortsEntity> entities;

    public InsertYourShortsCallable(final YourShortsDao dao, final ArrayList<YourShortsEntity> entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public Object call() throws Exception {
        // If b throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // everything done since beginTransaction, so this call keeps no change.
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.b(entities);
            dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
