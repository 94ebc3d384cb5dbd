/*
 * Writes recommended-user entries through Room. The insertion adapter is built once in the
 * constructor from this DAO and the database, and each insertRecommendUser call wraps a single
 * adapter insert in its own transaction.
 */
package app.data.dao;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.RecommendUserEntryEntity;

import androidx.room.RoomDatabase;

import app.cache.convert.AttributeConverters;

public final class RecommendUserDaoImpl implements RecommendUserEntryDao {
    public final RoomDatabase __db;

    public final RecommendUserInsertAdapter __insertionAdapterOfRecommendUserEntryEntity;

    public final AttributeConverters __attributeConverters = AttributeConverters.INSTANCE;

    public RecommendUserDaoImpl(InMemoryDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecommendUserEntryEntity = new RecommendUserInsertAdapter(this, __db);
    }

    @Override
    public void insertRecommendUser(final RecommendUserEntryEntity recommendUser) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        // If the insert throws, this line is skipped and endTransaction in finally rolls back, so
        // nothing is written.
        try {
            this.__insertionAdapterOfRecommendUserEntryEntity.insert(recommendUser);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
