/*
 * Stores and updates roulette ticket state per event and live. It combines an insertion adapter,
 * two reusable update statements, a Flow-backed lookup, and two upserts that wrap superclass logic
 * in a transaction. The update methods each take a pooled statement, bind values by position, run
 * it in a transaction, and return the number of affected rows. The statement goes back to its pool
 * only after the transaction ends. The lookup returns a Flow that re-reads the row whenever
 * RouletteEntity changes.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.TreeMap;

import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.RouletteEntity;
import show.grip.data.database.entities.RouletteTicketTuple;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RouletteDaoImpl extends RouletteTicketDao {
    public final RoomDatabase database;
    /**
     * Despite its name, this holder supplies the statement that updateRemainDuration executes.
     */
    public final ContentPublishQuery deleteStatement;
    public final ProductCategoryLabelInsertAdapter insertionAdapter;
    /**
     * Supplies the statement that updateTickets executes.
     */
    public final CountIncrementQuery updateStatement;

    public RouletteDaoImpl(InMemoryDatabase __db) {
        this.database = __db;
        // All three helpers are created with kind 1, which selects their roulette variant of the
        // SQL.
        this.insertionAdapter = new ProductCategoryLabelInsertAdapter(__db, 1);
        this.updateStatement = new CountIncrementQuery(__db, 1);
        this.deleteStatement = new ContentPublishQuery(__db, 1);
    }

    @Override
    public final int updateRemainDuration(long baseDurationMs, String eventId, String liveId) {
        RoomDatabase __db = this.database;
        __db.assertNotSuspendingTransaction();
        // The acquired statement is shared through the holder and must be handed back with
        // release, as the finally block below does.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        // Binding order is fixed by the holder's SQL: 1 is the base duration, 2 is the event id, 3
        // is the live id. A null id is bound as NULL.
        statement.bindLong(1, baseDurationMs);
        if (eventId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, eventId);
        }
        if (liveId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, liveId);
        }
        __db.beginTransaction();
        try {
            // Returns the number of rows the statement changed; 0 means no row matched.
            int _result = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Release runs after endTransaction, whether or not the update succeeded, so the
            // statement is always returned for reuse.
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public final int updateTickets(int remainTickets, int usedTickets, String eventId, String liveId) {
        RoomDatabase __db = this.database;
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateStatement.acquire();
        // Positions 1 and 2 carry the remaining and used ticket counts, widened to long. Positions
        // 3 and 4 carry the event and live ids.
        statement.bindLong(1, remainTickets);
        statement.bindLong(2, usedTickets);
        if (eventId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, eventId);
        }
        if (liveId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, liveId);
        }
        __db.beginTransaction();
        try {
            // The affected-row count is returned after the transaction is marked successful, and
            // endTransaction then commits it.
            int _result = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            this.updateStatement.release(statement);
        }
    }

    @Override
    public final void insertRoulette(RouletteEntity entity) {
        RoomDatabase __db = this.database;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The entity is written by the kind 1 insert adapter, inside the transaction opened
            // above.
            this.insertionAdapter.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final Flow findRouletteTicket(String liveId) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Every column is selected, so RouletteQuery can map all eight fields by name.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RouletteEntity WHERE liveId =?", 1);
        if (liveId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, liveId);
        }
        // The Flow reruns RouletteQuery on each change to RouletteEntity and emits the first
        // matching row, or null.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"RouletteEntity"}, new RouletteQuery(this, _statement));
    }

    @Override
    public final void upsertTickets(RouletteTicketTuple tuple) {
        RoomDatabase __db = this.database;
        // Unlike the update methods, this method skips assertNotSuspendingTransaction before
        // opening the transaction.
        __db.beginTransaction();
        try {
            // Whatever the superclass does runs inside this one transaction. If it throws, none of
            // its writes are kept.
            super.upsertTickets(tuple);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void upsertRemainDuration(RouletteTicketTuple tuple) {
        RoomDatabase __db = this.database;
        __db.beginTransaction();
        try {
            // As in upsertTickets, the superclass steps commit together or roll back together.
            super.upsertRemainDuration(tuple);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
