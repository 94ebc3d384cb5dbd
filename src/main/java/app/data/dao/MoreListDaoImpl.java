/*
 * Reads and writes MoreListEntity rows in the in-memory Room database. insert runs its write
 * inside its own transaction. findByEntryListId binds the id into a pooled query and hands that
 * query to a callable, which runs it each time the returned Maybe is subscribed.
 */
package app.data.dao;

import io.reactivex.rxjava3.core.Maybe;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.TreeMap;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.MoreListEntity;

import java.util.concurrent.Callable;

public final class MoreListDaoImpl implements MoreListDao {
    public final RoomDatabase database;
    public final CommentAndMoreListInsertAdapter insertAdapter;

    public MoreListDaoImpl(InMemoryDatabase inMemoryDatabase) {
        this.database = inMemoryDatabase;
        this.insertAdapter = new CommentAndMoreListInsertAdapter(inMemoryDatabase, 1);
        new CommentCountUpdateStatement(inMemoryDatabase, 1);
    }

    @Override
    public final void insert(MoreListEntity moreListEntity) {
        RoomDatabase database = this.database;
        // Room's check that this blocking write is not made from inside a suspending,
        // coroutine-based transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.insertAdapter.insert(moreListEntity);
            // The transaction commits only if it is marked successful before endTransaction. If
            // insert throws, this line is skipped and endTransaction rolls the insert back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Maybe<MoreListEntity> findByEntryListId(long entryListId) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Takes a query from Room's pool with room for one argument. The callable then owns it and
        // handles its release.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM MoreListEntity WHERE entryListId = ?", 1);
        acquire.bindLong(1, entryListId);
        MoreListQueryCallable moreListQueryCallable = new MoreListQueryCallable(this, acquire);
        // The Maybe runs the query once per subscription: the row for this entryListId, or empty
        // when there is none.
        return Maybe.fromCallable((Callable<MoreListEntity>) moreListQueryCallable);
    }
}
