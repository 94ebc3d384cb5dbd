/*
 * Reads and writes BidirectionalListEntity rows keyed by entryListId through Room. Writes upsert
 * inside an explicit transaction. One-shot reads and the observing Flow both run the same SELECT
 * through BidirectionalListQueryCallable, and deletes go through DeleteByEntryListIdCallable on
 * the write path. The database and the statement holders are set once in init and are shared with
 * the callables, each of which receives this instance.
 */
package comment.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.dao.ContentEntryStatement
import app.data.dao.CountDecrementQuery
import app.data.dao.CountIncrementQuery
import app.data.dao.MultiTableInsertAdapter
import co.dalleno.story.data.source.local.database.StoryDatabase
import co.dalleno.story.data.source.local.database.model.comment.BidirectionalListEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

class BidirectionalListDaoImpl(database: StoryDatabase) : BidirectionalListDao {
    @JvmField val database: RoomDatabase

    @JvmField val deleteAdapter: CountIncrementQuery

    @JvmField val deleteStatement: ContentEntryStatement

    @JvmField val insertionAdapter: EntityUpsertionAdapter<BidirectionalListEntity>

    @JvmField val updateAdapter: CountDecrementQuery
    init {
        this.database = database
        // Kind 1 is the delete keyed by entryListId.
        this.deleteStatement = ContentEntryStatement(database, 1)
        this.updateAdapter = CountDecrementQuery(database, 1)
        this.deleteAdapter = CountIncrementQuery(database, 2)
        // The upsert tries the insert adapter first and falls back to the update adapter when the
        // insert fails on a unique constraint, so an existing row is updated in place rather than
        // duplicated.
        this.insertionAdapter = @Suppress("UNCHECKED_CAST") EntityUpsertionAdapter<BidirectionalListEntity>(MultiTableInsertAdapter(database) as EntityInsertionAdapter<BidirectionalListEntity>, BidirectionalListUpdateAdapter(database) as EntityDeletionOrUpdateAdapter<BidirectionalListEntity>)
    }
    override suspend fun updateBidirectionalList(entity: BidirectionalListEntity): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        public override fun call() {
            // If the upsert throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // the change back instead of committing it.
            database.beginTransaction()
            try {
                insertionAdapter.upsert(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    })

    override fun observeBidirectionalList(entryListId: Long): Flow<BidirectionalListEntity?> {
        val _sql: String = "SELECT * FROM BidirectionalListEntity WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, entryListId)
        // The Flow re-runs the query whenever Room invalidates the BidirectionalListEntity table,
        // so collectors get a fresh value after each change to it.
        return CoroutinesRoom.createFlow(database, false, arrayOf<String>("BidirectionalListEntity"), BidirectionalListQueryCallable(this, _statement))
    }

    /**
     * The query runs once, off the write path, and the Any? result is whatever the callable
     * returns.
     */
    override suspend fun getBidirectionalList(entryListId: Long): Any? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM BidirectionalListEntity WHERE entryListId = ?", 1)
        _statement.bindLong(1, entryListId)
        return CoroutinesRoom.execute(database, false, null, BidirectionalListQueryCallable(this, _statement))
    }

    /**
     * The delete runs on the write path and returns the count of rows it removed.
     */
    public override suspend fun deleteByEntryListId(entryListId: Long): Int =
        CoroutinesRoom.execute(database, true, DeleteByEntryListIdCallable(this, entryListId))

    /**
     * Forwards the same id to deleteByEntryListId and returns its result unchanged.
     */
    suspend fun deleteEntryList(entryListId: Long): Int = deleteByEntryListId(entryListId)
}
