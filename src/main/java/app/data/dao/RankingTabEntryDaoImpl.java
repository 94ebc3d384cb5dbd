/*
 * Inserts a single ranking tab entry through a shared adapter, wrapping the insert in a database
 * transaction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import app.cache.convert.AttributeConverters;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.RankingTabEntryEntity;

public final class RankingTabEntryDaoImpl implements RankingTabEntryDao {
    public final MultiEntityInsertAdapter2 insertionAdapter;
    public final AttributeConverters __converters = AttributeConverters.INSTANCE;
    public final RoomDatabase __db;

    public RankingTabEntryDaoImpl(InMemoryDatabase roomDatabase) {
        this.__db = roomDatabase;
        // The integer argument is passed to MultiEntityInsertAdapter2; TopicEntryDaoImpl gives the
        // same class 2 instead of 1.
        this.insertionAdapter = new MultiEntityInsertAdapter2(this, roomDatabase, 1);
    }

    @Override
    public final void insert(RankingTabEntryEntity rankingTabEntryEntity) {
        RoomDatabase roomDatabase = this.__db;
        // This makes the call throw if it is made from inside a suspending Room transaction.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertionAdapter.insert(rankingTabEntryEntity);
            // Without this call, endTransaction in the finally block rolls the insert back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
