/*
 * Inserts the given entity list through the DAO's TabEntityInserter inside one transaction and
 * returns Unit. CategoryLiveDaoImpl.insertAll passes it to CoroutinesRoom.execute.
 */
package category.room;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CategoryLiveInsertAllCallable implements Callable {

    public final CategoryLiveDaoImpl dao;

    public final List entities;

    public CategoryLiveInsertAllCallable(CategoryLiveDaoImpl dao, List entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public Object call() throws Exception {
        RoomDatabase RoomDatabase = dao.database;
        RoomDatabase.beginTransaction();
        try {
            dao.insertAdapter.insert(entities);
            // If insert throws, this line is skipped and endTransaction in finally rolls back
            // every row of the batch.
            RoomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            RoomDatabase.endTransaction();
        }
    }
}
