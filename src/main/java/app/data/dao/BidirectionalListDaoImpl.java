/*
 * Gives access to BidirectionalListEntity rows in the database passed to the constructor. Inserts
 * run synchronously inside a transaction. The lookup by entry list id returns a Flow whose reads
 * are done by ReviewFeedCallable with case 0, which reaches the database through this object's
 * public database field.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.BidirectionalListEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BidirectionalListDaoImpl implements BidirectionalListDao {
    public final RoomDatabase database;
    public final BidirectionalListInsertAdapter insertionAdapter;

    public BidirectionalListDaoImpl(InMemoryDatabase dabase) {
        this.database = dabase;
        this.insertionAdapter = new BidirectionalListInsertAdapter(dabase, 1);
        // created but not kept
        new EntityWriteStatement(dabase, 0);
    }

    @Override
    public Flow findByEntryListId(long entryListId) {
        final String _sql = "SELECT * FROM BidirectionalListEntity WHERE entryListId = ?";
        // The query is acquired and bound once here and kept by the callable, which releases it
        // only in its finalizer, so every run of the Flow reuses this one bound statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, entryListId);
        // false runs each read outside a transaction, and the one-name table array is what the
        // Flow watches: a write to BidirectionalListEntity makes it run the callable again.
        return CoroutinesRoom.createFlow(this.database, false, new String[] {
                "BidirectionalListEntity"
        }, new ReviewFeedCallable(this, _statement, 0));
    }

    @Override
    public void insert(BidirectionalListEntity bidirectionalListEntity) {
        this.database.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(bidirectionalListEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

}
