/*
 * Inserts a ranking entry through its insert adapter, wrapping the write in one transaction that
 * is marked successful only after the adapter returns, so a thrown exception rolls the insert
 * back.
 */
package app.data.dao;

import app.cache.convert.AttributeConverters;

import androidx.room.RoomDatabase;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.RankingEntryEntity;

public final class RankingEntryDaoImpl implements RankingEntryDao {
    public final RoomDatabase __db;

    public final RankingEntryInsertAdapter __insertAdapterOfRankingEntryEntity;

    public final AttributeConverters converters = AttributeConverters.INSTANCE;

    public RankingEntryDaoImpl(final InMemoryDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfRankingEntryEntity = new RankingEntryInsertAdapter(this, __db);
    }

    @Override
    public void insert(final RankingEntryEntity entity) {
        // Guards against calling this blocking method from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfRankingEntryEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
