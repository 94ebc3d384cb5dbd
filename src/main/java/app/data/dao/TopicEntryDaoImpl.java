/*
 * Inserts a single topic entry through the same adapter class as RankingTabEntryDaoImpl, inside a
 * blocking database transaction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import app.cache.convert.AttributeConverters;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.TopicEntryEntity;

public final class TopicEntryDaoImpl implements TopicEntryDao {
    public final MultiEntityInsertAdapter2 insertionAdapter;
    public final AttributeConverters __converters = AttributeConverters.INSTANCE;
    public final RoomDatabase __db;

    public TopicEntryDaoImpl(InMemoryDatabase roomDatabase) {
        this.__db = roomDatabase;
        // The 2 passed here is what sets this adapter instance apart from the ranking tab one.
        this.insertionAdapter = new MultiEntityInsertAdapter2(this, roomDatabase, 2);
    }

    @Override
    public final void insert(TopicEntryEntity topicEntryEntity) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertionAdapter.insert(topicEntryEntity);
            // If the insert throws, this line is skipped and endTransaction undoes the write.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
