/*
 * Inserts a batch of TabEntity rows through the DAO's insertion adapter inside one transaction,
 * and returns Unit.INSTANCE after the commit is marked.
 */
package app.data.local;

import androidx.room.RoomDatabase;

import co.dalleno.recommended.content.data.source.local.database.model.TabEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TabEntityBulkInserter implements Callable {
    public final TabDaoImpl dao;
    public final TabEntity[] entities;

    public TabEntityBulkInserter(TabDaoImpl tabEntityDao, TabEntity[] tabEntities) {
        this.dao = tabEntityDao;
        this.entities = tabEntities;
    }

    @Override
    public final Object call() throws Exception {
        TabDaoImpl tabEntityDao = this.dao;
        RoomDatabase database = tabEntityDao.database;
        // Both locals read the same dao.database field, so beginTransaction,
        // setTransactionSuccessful and endTransaction all act on one database. A failed insert
        // skips the success mark, and the whole batch is rolled back.
        RoomDatabase database2 = tabEntityDao.database;
        database.beginTransaction();
        try {
            tabEntityDao.inserter.insert(this.entities);
            database2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database2.endTransaction();
        }
    }
}
