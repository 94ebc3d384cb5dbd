/*
 * Runs the DAO's shared ProductUpdateStatement inside a database transaction and returns Unit. It
 * is the body that CategoryProductTagDaoImpl.deleteAll hands to CoroutinesRoom.execute.
 */
package category.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoryProductTagDeleteAllCallable implements Callable {
    public final CategoryProductTagDaoImpl dao;

    public CategoryProductTagDeleteAllCallable(CategoryProductTagDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() throws Exception {
        SharedSQLiteStatement stmt = dao.deleteStatement;
        // Acquired before the transaction begins and always released in finally, whether or not
        // the update succeeds.
        SupportSQLiteStatement _stmt = stmt.acquire();
        RoomDatabase RoomDatabase = dao.database;
        RoomDatabase.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Skipped when executeUpdateDelete throws, so endTransaction then rolls the change
            // back.
            RoomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            RoomDatabase.endTransaction();
            stmt.release(_stmt);
        }
    }
}
