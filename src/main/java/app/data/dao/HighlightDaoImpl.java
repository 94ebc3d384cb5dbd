/*
 * Writes and watches highlight rows in a Room database. Inserts go through an EntityInsertAdapter
 * of kind 0 inside an explicit transaction. Reads return a Flow that reruns a one-row query
 * whenever the HighlightEntity table changes.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.TreeMap;

import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.HighlightEntity;

public final class HighlightDaoImpl implements HighlightDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertionAdapter;

    public HighlightDaoImpl(InMemoryDatabase __db) {
        this.database = __db;
        // Kind 0 makes the adapter write HighlightEntity rows.
        this.insertionAdapter = new EntityInsertAdapter(__db, 0);
    }

    @Override
    public final void insert(HighlightEntity... entities) {
        RoomDatabase __db = this.database;
        // Room asserts that this blocking call is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every entity is inserted in this single transaction. If any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back all of them.
            this.insertionAdapter.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final Flow observeByKey(String vodId) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Ordering by modifiedAt descending with LIMIT 1 picks the most recently modified
        // highlight for the vod. A null vodId is bound as NULL.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM HighlightEntity WHERE vodId = ? ORDER BY modifiedAt DESC LIMIT 1", 1);
        if (vodId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, vodId);
        }
        // Index 0 tells the callable to read highlight rows. The table name list makes the Flow
        // re-query after every change to HighlightEntity.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"HighlightEntity"}, new HighlightOrProductTagQuery(this, _statement, 0));
    }
}
