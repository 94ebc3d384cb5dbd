/*
 * Writes one price filter entry row into the in-memory Room database through ReplaceInsertAdapter
 * kind 0. Each write runs in its own transaction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.PriceFilterEntryEntity;

public final class PriceFilterEntryDao implements PriceFilterEntryDao2 {
    public final RoomDatabase __db;
    public final ReplaceInsertAdapter __upsertionAdapterOfPriceFilterEntryEntity;

    public PriceFilterEntryDao(InMemoryDatabase database) {
        this.__db = database;
        this.__upsertionAdapterOfPriceFilterEntryEntity = new ReplaceInsertAdapter(database, 0);
    }

    /**
     * Because the adapter uses INSERT OR REPLACE, inserting an entry whose key already exists
     * replaces the stored row. A failure rolls the transaction back.
     */
    @Override
    public final void insert(PriceFilterEntryEntity filterEntry) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__upsertionAdapterOfPriceFilterEntryEntity.insert(filterEntry);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
