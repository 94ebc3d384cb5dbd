/*
 * Passes a list of tag shorts entities to the DAO's insert adapter inside one database transaction
 * and returns kotlin Unit.
 */
package app.shorts.db;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertTagShortsCallable implements Callable<Object> {
    public final List entities;
    public final TagShortsDao2 tagShortsDao;

    public InsertTagShortsCallable(TagShortsDao2 tagShortsDao, ArrayList entities) {
        this.tagShortsDao = tagShortsDao;
        this.entities = entities;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.RoomDatabase database;
        androidx.room.RoomDatabase database2;
        database = this.tagShortsDao.__db;
        // Both locals read the same __db field, so the transaction begun through one is marked and
        // ended on the same database through the other.
        database2 = this.tagShortsDao.__db;
        database.beginTransaction();
        try {
            this.tagShortsDao.insertAdapter.b(this.entities);
            database2.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database2.endTransaction();
        }
    }
}
