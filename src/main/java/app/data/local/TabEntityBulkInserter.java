package app.data.local;

import androidx.room.RoomDatabase;

import co.dalleno.recommended.content.data.source.local.database.model.TabEntity;

import java.util.concurrent.Callable;

import runtime.UnitValue;

public final class TabEntityBulkInserter implements Callable {
    public final TabEntityDao dao;
    public final TabEntity[] entities;

    public TabEntityBulkInserter(TabEntityDao tabEntityDao, TabEntity[] tabEntities) {
        this.dao = tabEntityDao;
        this.entities = tabEntities;
    }

    @Override
    public final Object call() throws Exception {
        TabEntityDao tabEntityDao = this.dao;
        RoomDatabase database = tabEntityDao.database;
        RoomDatabase database2 = tabEntityDao.database;
        database.beginTransaction();
        try {
            tabEntityDao.inserter.d(this.entities);
            database2.setTransactionSuccessful();
            return UnitValue.INSTANCE;
        } finally {
            database2.endTransaction();
        }
    }
}
