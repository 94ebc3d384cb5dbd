/*
 * Inserts WelveNorEntryEntity rows through an EntryInsertAdapter, one transaction per call, and
 * refuses to run from inside a suspending Room transaction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import app.cache.convert.AttributeConverters;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.WelveNorEntryEntity;

public final class WelveNorDaoImpl implements WelveNorEntryInserter {
    public final RoomDatabase database;

    public final EntryInsertAdapter insertionAdapter;

    public final AttributeConverters converters = AttributeConverters.INSTANCE;

    public WelveNorDaoImpl(final InMemoryDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntryInsertAdapter(this, __db, 1);
        new WelveNorEntryInsertAdapter(this, __db);
    }

    @Override
    public void insert(final WelveNorEntryEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            this.insertionAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
