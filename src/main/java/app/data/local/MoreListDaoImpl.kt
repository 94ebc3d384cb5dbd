/*
 * Reads and upserts MoreListEntity rows keyed by entryId through Room. getByEntryId returns a
 * one-time list. observeRankingEnabled returns a Flow that re-runs its query whenever the
 * MoreListEntity table changes, and insertMoreList upserts a single row inside a transaction.
 * Query results are mapped by separate callables that receive this DAO and the bound query.
 */
package app.data.local

import app.data.dao.CommentAndMoreListInsertAdapter
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import co.dalleno.recommended.content.data.source.local.database.RecommendedContentInMemoryDatabase
import co.dalleno.recommended.content.data.source.local.database.model.MoreListEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class MoreListDaoImpl(database: RecommendedContentInMemoryDatabase) : MoreListDao {
    @JvmField
    val database: RoomDatabase = database
    /**
     * Inserts first and falls back to MoreListUpdateAdapter when the insert hits a uniqueness
     * conflict.
     */
    val insertAdapter: EntityUpsertionAdapter<MoreListEntity> =

        EntityUpsertionAdapter(CommentAndMoreListInsertAdapter(database, 2) as EntityInsertionAdapter<MoreListEntity>, MoreListUpdateAdapter(database))

    /**
     * A one-shot suspend query, not a stream; it re-reads nothing on later changes.
     */
    override suspend fun getByEntryId(entryId: Long): List<MoreListEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM MoreListEntity WHERE entryId = ?", 1)
        query.bindLong(1, entryId)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, MoreListQuery(this, query))
    }

    override fun observeRankingEnabled(entryId: Long): Flow<Boolean> {
        // Nothing runs here: the query runs each time the Flow is collected and again after every
        // write to MoreListEntity, the only table listed for invalidation.
        val query = RoomSQLiteQuery.acquire("SELECT isRankingEnabled FROM MoreListEntity WHERE entryId = ?", 1)
        query.bindLong(1, entryId)
        return CoroutinesRoom.createFlow(database, false, arrayOf("MoreListEntity"), RankingEnabledQuery(this, query))
    }

    override suspend fun insertMoreList(moreList: MoreListEntity) {
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                val roomDatabase = database
                // Commit happens only when upsert returns; a thrown exception leaves
                // endTransaction to close the transaction without success.
                roomDatabase.beginTransaction()
                try {
                    insertAdapter.upsert(moreList)
                    roomDatabase.setTransactionSuccessful()
                    return Unit
                } finally {
                    roomDatabase.endTransaction()
                }
            }
        })
    }
}
