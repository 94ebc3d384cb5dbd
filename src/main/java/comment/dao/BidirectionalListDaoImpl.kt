package comment.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.dao.ContentEntryStatement
import app.data.dao.CountDecrementQuery
import app.data.dao.CountIncrementQuery
import app.data.dao.MultiTableInsertAdapter
import co.dalleno.story.data.source.local.database.StoryDatabase
import co.dalleno.story.data.source.local.database.model.comment.BidirectionalListEntity
import flow.Flow6
import java.util.concurrent.Callable

/**
 * Room DAO for BidirectionalListEntity rows, which are read and deleted by entryListId.
 */
class BidirectionalListDaoImpl(database: StoryDatabase) : BidirectionalListDao {
    val database: RoomDatabase

    val deleteAdapter: CountIncrementQuery

    val insertionAdapter: EntityUpsertionAdapter<BidirectionalListEntity>

    val updateAdapter: CountDecrementQuery
    init {
        this.database = database
        // Constructed but not kept.
        ContentEntryStatement(database, 1)
        this.updateAdapter = CountDecrementQuery(database, 1)
        this.deleteAdapter = CountIncrementQuery(database, 2)
        // The upsert runs the insert adapter first and falls back to the update adapter when the
        // insert hits a unique-constraint conflict.
        this.insertionAdapter = EntityUpsertionAdapter<BidirectionalListEntity>(MultiTableInsertAdapter(database), BidirectionalListUpdateAdapter(database))
    }
    /**
     * The true argument runs this on Room's write path. The explicit transaction makes the insert
     * attempt and its fallback update commit or roll back together.
     */
    override suspend fun updateBidirectionalList(entity: BidirectionalListEntity): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        public override fun call() {
            database.beginTransaction()
            try {
                insertionAdapter.upsert(entity)
                database.setTransactionSuccessful()
            } finally {
                // endTransaction sits in finally, so an exception before setTransactionSuccessful
                // rolls the upsert back.
                database.endTransaction()
            }
        }
    })

    override fun observeBidirectionalList(entryListId: Long): Flow6<List<BidirectionalListEntity>> {
        val _sql: String = "SELECT * FROM BidirectionalListEntity WHERE entryListId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(1, _sql)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, entryListId)
        // The flow re-runs the query whenever BidirectionalListEntity changes. The false argument
        // means the read is not wrapped in a transaction. The bound statement is handed to the
        // callable, which owns it from here.
        return CoroutinesRoom.createFlow(database, false, arrayOf<String>("BidirectionalListEntity"), ObserveBidirectionalListCallable(this, _statement))
    }

    /**
     * Both deletes run on the write path and return the count the callable yields.
     */
    public override suspend fun deleteByEntryListId(entryListId: Long): Int =
        CoroutinesRoom.execute(database, true, DeleteByEntryListIdCallable(this, entryListId))

    public override suspend fun deleteEntryList(entryListId: Long): Int =
        CoroutinesRoom.execute(database, true, DeleteEntryListCallable(this, entryListId))
}
