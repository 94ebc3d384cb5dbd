/*
 * Inserts product tag entries through Room's insert adapter, one entity per call. Each insert runs
 * in its own transaction on the calling thread.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ProductTagEntryEntity;

public final class ProductTagEntryDaoImpl implements ProductTagEntryInserter {
    public final RoomDatabase database;
    public final ProductTagInsertAdapter insertAdapter;

    public ProductTagEntryDaoImpl(InMemoryDatabase database) {
        this.database = database;
        insertAdapter = new ProductTagInsertAdapter(database);
    }

    @Override
    public final void insert(ProductTagEntryEntity productTagEntry) {
        RoomDatabase database = this.database;
        // Throws if a suspending Room transaction is active, because this blocking transaction
        // must not run inside it.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(productTagEntry);
            // If insert throws, this line is skipped, and endTransaction rolls the insert back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
