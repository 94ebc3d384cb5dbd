/*
 * Inserts one ProductCategoryEntryEntity through a ProductCategoryLabelInsertAdapter of kind 0.
 * Each insert runs inside its own explicit Room transaction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ProductCategoryEntryEntity;

public final class ProductCategoryEntryDaoImpl implements ProductCategoryDao {
    public final RoomDatabase database;
    public final ProductCategoryLabelInsertAdapter insertionAdapter;

    public ProductCategoryEntryDaoImpl(InMemoryDatabase __db) {
        this.database = __db;
        // Kind 0 picks the adapter's product category entry statement. That adapter also serves
        // other kinds, for example kind 1 in RouletteDaoImpl.
        this.insertionAdapter = new ProductCategoryLabelInsertAdapter(__db, 0);
    }

    @Override
    public final void insert(ProductCategoryEntryEntity entity) {
        RoomDatabase __db = this.database;
        // Room asserts that this blocking write is not called from within a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, the transaction ends without being marked successful, so
            // nothing is written.
            this.insertionAdapter.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
