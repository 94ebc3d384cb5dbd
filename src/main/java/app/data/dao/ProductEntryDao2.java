/*
 * Writes one product entry through a Room insert adapter, inside its own transaction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ProductEntryEntity;

public final class ProductEntryDao2 implements ProductEntryDao {
    public final RoomDatabase __db;
    public final MultiEntityInsertAdapter __insertionAdapterOfProductEntryEntity;

    public ProductEntryDao2(InMemoryDatabase inMemoryDatabase) {
        this.__db = inMemoryDatabase;
        // Kind 0 selects which insert statement the shared adapter class prepares.
        this.__insertionAdapterOfProductEntryEntity = new MultiEntityInsertAdapter(inMemoryDatabase, 0);
    }

    @Override // app.data.dao.ProductEntryDao
    public final void insertProductEntry(ProductEntryEntity productEntryEntity) {
        RoomDatabase db = this.__db;
        // This throws if called from inside a suspending transaction, so the blocking write below
        // cannot interleave with one.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.__insertionAdapterOfProductEntryEntity.insert(productEntryEntity);
            db.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful, ending the transaction rolls back, so a failed
            // insert leaves nothing written.
            db.endTransaction();
        }
    }
}
