/*
 * Backs the coupon operations with Room: inserts go through the coupon insert adapter, deletes
 * through variant 0 of the shared multi-statement, and reads through a Flow query. Writes run
 * synchronously inside a transaction and commit only if nothing throws, while the read returns a
 * Flow that re-runs its query when the LiveCouponEntity table changes.
 */
package app.data.dao;

import java.util.TreeMap;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.LiveCouponEntity;

public final class LiveCouponDaoImpl extends LiveCouponDao {
    public final RoomDatabase __db;

    public final LiveCouponInsertAdapter __insertAdapterOfLiveCouponEntity;

    public final MultiDeleteStatement __preparedStmtOfDeleteCoupon;

    public LiveCouponDaoImpl(final InMemoryDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfLiveCouponEntity = new LiveCouponInsertAdapter(__db, 1);
        // Variant 0 is the statement that deletes by live id and coupon id.
        this.__preparedStmtOfDeleteCoupon =
                new MultiDeleteStatement(__db, 0);
    }

    @Override
    public void insertCoupons(final LiveCouponEntity... coupons) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All coupons are written in the same transaction, so a failure partway leaves none of
            // them stored.
            __insertAdapterOfLiveCouponEntity.insert(coupons);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteCoupon(final String liveId, final String couponId) {
        __db.assertNotSuspendingTransaction();
        // The compiled statement is borrowed from the shared statement and must be handed back in
        // the finally block, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCoupon.acquire();
        int _argIndex = 1;
        // Null ids are bound as SQL NULL, and since NULL never equals anything in a WHERE clause,
        // such a call deletes nothing.
        if (liveId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, liveId);
        }
        _argIndex = 2;
        if (couponId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, couponId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteCoupon.release(_stmt);
        }
    }

    @Override
    public Flow getCouponsByLiveId(final String liveId) {
        // the shared query pool is read here; the value itself is not used
        final TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        final String _sql = "SELECT * FROM LiveCouponEntity WHERE liveId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (liveId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, liveId);
        }
        // The false flag runs the query outside a transaction, the table array makes Room re-query
        // on LiveCouponEntity changes, and the callable, built with variant 1, turns the cursor
        // into the emitted value.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"LiveCouponEntity"}, new CursorListCallable(this, _statement, 1));
    }
}
