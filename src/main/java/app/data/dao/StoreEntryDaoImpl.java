/*
 * Inserts store entries through Room, each inside a per-call transaction on the calling thread.
 * The insert adapter is given this DAO along with the database, and the DAO exposes the shared
 * AttributeConverters instance as a field.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import app.cache.convert.AttributeConverters;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.StoreEntryEntity;

public final class StoreEntryDaoImpl implements StoreEntryDao {
    public final AttributeConverters converters = AttributeConverters.INSTANCE;
    public final RoomDatabase database;
    public final StoreEntryInsertAdapter insertAdapter;

    public StoreEntryDaoImpl(InMemoryDatabase database) {
        this.database = database;
        insertAdapter = new StoreEntryInsertAdapter(this, database, 0);
    }

    @Override
    public final void insert(StoreEntryEntity storeEntryEntity) {
        RoomDatabase database = this.database;
        // Throws if a suspending Room transaction is active, because this blocking transaction
        // must not join it.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(storeEntryEntity);
            // Commits only when the adapter's insert returns normally. If it throws,
            // endTransaction rolls the insert back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
