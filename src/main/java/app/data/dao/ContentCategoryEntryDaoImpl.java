/*
 * Stores a content category entry by running the shared insert adapter, built with variant 0,
 * inside one database transaction, so the row is committed only when binding and execution both
 * finish without throwing.
 */
package app.data.dao;

import app.cache.convert.AttributeConverters;

import androidx.room.RoomDatabase;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ContentCategoryEntryEntity;

public final class ContentCategoryEntryDaoImpl implements ContentCategoryEntryDao {
    public final RoomDatabase __db;

    public final EntryInsertAdapter __insertAdapterOfContentCategoryEntryEntity;

    public final AttributeConverters converters = AttributeConverters.INSTANCE;

    public ContentCategoryEntryDaoImpl(final InMemoryDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfContentCategoryEntryEntity = new EntryInsertAdapter(this, __db, 0);
    }

    @Override
    public void insert(final ContentCategoryEntryEntity entity) {
        // Room's guard against running this blocking call inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfContentCategoryEntryEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
