/*
 * Inserts UserEntryEntity rows into the given Room database through one insert adapter that the
 * constructor builds and every call shares.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import app.cache.convert.AttributeConverters;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.UserEntryEntity;

public final class UserEntryDaoImpl implements UserEntryDao {
    public final AttributeConverters __attributeConverters = AttributeConverters.INSTANCE;

    public final RoomDatabase __db;

    public final UserEntryOrStoryLikeInsertAdapter __insertAdapterOfUserEntryEntity;

    public UserEntryDaoImpl(InMemoryDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfUserEntryEntity = new UserEntryOrStoryLikeInsertAdapter(this, __db, 0);
    }

    /**
     * Each insert runs in its own transaction. If the adapter throws, setTransactionSuccessful is
     * skipped and endTransaction in finally rolls the write back.
     */
    @Override
    public void insertUserEntry(final UserEntryEntity entity) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfUserEntryEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
