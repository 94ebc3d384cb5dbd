/*
 * Passes a list of HashtagShortsEntity to the DAO's insertAdapter.b inside one transaction and
 * returns Kotlin's Unit.
 */
package app.shorts.db;

import co.dalleno.shorts.data.source.local.model.HashtagShortsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertHashtagShortsCallable implements Callable {
    public final HashtagShortsDao dao;
    public final List<HashtagShortsEntity> entities;

    public InsertHashtagShortsCallable(final HashtagShortsDao dao, final ArrayList<HashtagShortsEntity> entities) {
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
