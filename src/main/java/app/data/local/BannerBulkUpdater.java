/*
 * Deletes a batch of BannerEntity rows inside one database transaction, using the DAO's delete
 * adapter, and returns Unit.INSTANCE once the commit is marked.
 */
package app.data.local;

import androidx.room.RoomDatabase;

import co.dalleno.recommended.content.data.source.local.database.model.BannerEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BannerBulkUpdater implements Callable {
    public final BannerDaoImpl dao;
    public final BannerEntity[] entities;

    public BannerBulkUpdater(BannerDaoImpl bannerDaoImpl, BannerEntity[] bannerEntities) {
        this.dao = bannerDaoImpl;
        this.entities = bannerEntities;
    }

    @Override
    public final Object call() throws Exception {
        BannerDaoImpl bannerDaoImpl = this.dao;
        RoomDatabase database = bannerDaoImpl.database;
        // If handleMultiple throws, setTransactionSuccessful is skipped, so endTransaction in
        // finally rolls back every delete in the batch. The affected-row count that handleMultiple
        // reports is discarded.
        database.beginTransaction();
        try {
            bannerDaoImpl.deleteAdapter.handleMultiple(this.entities);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
