/*
 * Upserts a list of shorts entities through the DAO's upsert adapter inside one transaction, so
 * either the whole list is written or, on failure, none of it is; returns Kotlin's Unit.
 */
package app.shorts.db;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertShortsCallable
implements Callable {
    public final MyShortsDao dao;
    /**
     * Held as the reference given, so changes made to the list before call runs are what gets
     * written.
     */
    public final List entities;

    public InsertShortsCallable(MyShortsDao myShortsDao, ArrayList list) {
        this.dao = myShortsDao;
        this.entities = list;
    }

    @Override
    public Object call() throws Exception {
        MyShortsDao myShortsDao = this.dao;
        RoomDatabase database = myShortsDao.database;
        database.beginTransaction();
        try {
            myShortsDao.upsertAdapter.upsert(this.entities);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
