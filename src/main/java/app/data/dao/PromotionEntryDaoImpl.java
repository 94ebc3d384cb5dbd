/*
 * Stores promotion entries and exposes them as an observable stream. Inserts run through an insert
 * adapter inside a transaction that commits only if nothing throws; the read binds the promotion
 * sequence and builds a Room Flow over PromotionEntryView.
 */
package app.data.dao;

import app.cache.convert.AttributeConverters;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.flow.Flow;

import java.util.TreeMap;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.PromotionEntryEntity;

public final class PromotionEntryDaoImpl implements PromotionEntryDao {
    public final RoomDatabase __db;

    public final PromotionMyShortsInsertAdapter __insertAdapterOfPromotionEntryEntity;

    public final AttributeConverters converters = AttributeConverters.INSTANCE;

    public PromotionEntryDaoImpl(
            final InMemoryDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfPromotionEntryEntity = new PromotionMyShortsInsertAdapter(this, __db, 0);
    }

    @Override
    public void insert(final PromotionEntryEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A failure while inserting skips setTransactionSuccessful, so endTransaction rolls
            // the write back.
            __insertAdapterOfPromotionEntryEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flow observePromotionEntry(final long promotionSeq) {
        // the shared query pool is read here; the value itself is not used
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        final String _sql = "SELECT * FROM PromotionEntryView WHERE promotionComponentSeq = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, promotionSeq);
        // The true flag makes Room run each query inside a transaction, changes tracked under the
        // view name trigger a re-run, and the task built with variant 1 turns the cursor into the
        // emitted value.
        return CoroutinesRoom.createFlow(__db, true, new String[] {"PromotionEntryView"}, new PromotionTask(1, this, _statement));
    }
}
