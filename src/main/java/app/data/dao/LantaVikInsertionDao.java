/*
 * Inserts LantaVikEntity rows in a single transaction through an insert adapter built with kind 2.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.LantaVikEntity;

public final class LantaVikInsertionDao extends LantaVikDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertionAdapter;

    public LantaVikInsertionDao(InMemoryDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(database, 2);
    }

    @Override
    public final void insert(LantaVikEntity... logos) {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        // Wrapping the batch means that if any row fails, endTransaction runs without the success
        // mark and none of the rows are kept.
        db.beginTransaction();
        try {
            insertionAdapter.insert(logos);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
