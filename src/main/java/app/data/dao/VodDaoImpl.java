/*
 * Reads and writes VodEntity rows in the in-memory Room database. insert writes one row in its own
 * transaction through the insertion adapter, which reads this dao's converters while binding.
 * findByVodId returns a Kotlin Flow that reruns the query on VodView whenever Room reports a
 * change to it.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.TreeMap;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.VodEntity;

import app.cache.convert.AttributeConverters;

import kotlinx.coroutines.flow.Flow;

public final class VodDaoImpl implements VodDao {
    /**
     * This is the shared converter singleton. The insertion adapter reaches it through this dao
     * instead of holding its own reference.
     */
    public final AttributeConverters converters = AttributeConverters.INSTANCE;
    public final RoomDatabase database;
    public final VodEntityInsertAdapter insertAdapter;

    public VodDaoImpl(InMemoryDatabase inMemoryDatabase) {
        this.database = inMemoryDatabase;
        // Passing this gives the adapter access to converters, which is already assigned by the
        // field initializer at this point.
        this.insertAdapter = new VodEntityInsertAdapter(this, inMemoryDatabase);
    }

    @Override
    public final void insert(VodEntity vodEntity) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Any exception from insert skips setTransactionSuccessful, so endTransaction rolls
            // the write back.
            this.insertAdapter.insert(vodEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final Flow findByVodId(String vodId) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Reads from VodView, not from the VodEntity table written by insert, and returns at most
        // one row.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM VodView WHERE vodId = ? LIMIT 1", 1);
        if (vodId == null) {
            // A null vodId binds NULL. vodId = NULL is never true in SQL, so the query matches no
            // row.
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, vodId);
        }
        // These are the tables Room's invalidation tracker watches; a change to them makes the
        // flow run the query again.
        String[] strArr = new String[]{"VodView"};
        GetContentKeyWithCover cursorMappingCallable = new GetContentKeyWithCover(this, acquire, 2);
        // The false argument runs each query outside a transaction.
        return CoroutinesRoom.createFlow(this.database, false, strArr, cursorMappingCallable);
    }
}
