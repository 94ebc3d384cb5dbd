/*
 * Implements MoreListDao on Room. One-shot reads and writes run through CoroutinesRoom.execute,
 * and the observe methods build Flows with createFlow, which re-run their query whenever the
 * MoreListEntity table changes. Each read acquires a pooled RoomSQLiteQuery, binds the entry id
 * and hands it, with this DAO, to a callable class. Writes use the statement holders built in the
 * constructor.
 */
package app.story.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.dao.ShortsInsertAdapter
import co.dalleno.story.data.source.local.database.StoryDatabase
import co.dalleno.story.data.source.local.database.model.MoreListEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

class MoreListDaoImpl(database: StoryDatabase) : MoreListDao {
    @JvmField
    val database: RoomDatabase = database
    /**
     * Room's upsertion adapter inserts through ShortsInsertAdapter and, on a unique-constraint
     * conflict, updates through MoreListAndShortsUpdateAdapter.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val insertAdapter: EntityUpsertionAdapter<MoreListEntity> = EntityUpsertionAdapter(
        ShortsInsertAdapter(database) as EntityInsertionAdapter<MoreListEntity>,
        MoreListAndShortsUpdateAdapter(database, 0) as EntityDeletionOrUpdateAdapter<MoreListEntity>
    )
    @JvmField
    val updateAdapter: UpdateStatement = UpdateStatement(database, 0)
    /**
     * updateMoreListFlag acquires this statement and binds a count, then an entry id.
     */
    @JvmField
    val deleteAdapter: ShortsStatement = ShortsStatement(database, 0)

    /**
     * The read runs outside a transaction, and the fresh CancellationSignal lets Room cancel the
     * query if the calling coroutine is cancelled.
     */
    override suspend fun getMoreList(entryId: Long): MoreListEntity? =
        CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            @Suppress("UNCHECKED_CAST")
            MoreListQueryCallable(
                this,
                RoomSQLiteQuery.acquire("SELECT * FROM MoreListEntity WHERE entryId = ?", 1).apply {
                    // SQLite placeholders are 1-based, so index 1 fills the single ? with entryId.
                    bindLong(1, entryId)
                }
            ) as Callable<MoreListEntity?>
        )

    /**
     * Room lets transactions nest, so the explicit begin and end here sit inside the one that
     * execute opens because of the true flag.
     */
    override suspend fun upsertMoreList(moreListEntity: MoreListEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertAdapter.upsert(moreListEntity)
                // This is reached only if upsert returns normally. If upsert throws, the
                // transaction is not marked successful and endTransaction rolls it back.
                database.setTransactionSuccessful()
            } finally {
                // This sits in finally so the transaction is always closed, even when upsert
                // throws.
                database.endTransaction()
            }
        })
    }

    /**
     * The Flow emits again after each write to MoreListEntity. The one bound query object is
     * reused for every re-run.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeMoreList(entryId: Long): Flow<MoreListEntity?> =
        CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf("MoreListEntity"),
            MoreListQueryTask(
                this,
                RoomSQLiteQuery.acquire("SELECT * FROM MoreListEntity WHERE entryId = ?", 1).apply {
                    bindLong(1, entryId)
                }
            ) as Callable<MoreListEntity?>
        )

    /**
     * Runs MoreListFollowUpdateCallable, given this DAO and the entry id, inside a transaction.
     */
    override suspend fun fetchMoreListItem(entryId: Long) {
        CoroutinesRoom.execute(database, true, MoreListFollowUpdateCallable(this, entryId))
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeTotalCount(entryListId: Long): Flow<Int?> =
        CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf("MoreListEntity"),
            MoreListCountCallable(
                this,
                RoomSQLiteQuery.acquire("SELECT totalCount FROM MoreListEntity WHERE entryId = ?", 1).apply {
                    // The parameter named entryListId is matched against the entryId column.
                    bindLong(1, entryListId)
                }
            ) as Callable<Int?>
        )

    override suspend fun updateMoreListFlag(count: Int, entryId: Long) {
        CoroutinesRoom.execute(database, true, Callable {
            // The statement is taken from a shared pool and must go back through release in
            // finally.
            // The totalCount statement; the isFollow one (updateAdapter) is fetchMoreListItem's.
            val stmt = deleteAdapter.acquire()
            // Binding order follows the statement's placeholders: the count first, then entryId.
            stmt.bindLong(1, count.toLong())
            stmt.bindLong(2, entryId)
            // The statement is bound before the transaction starts. Only the execution runs inside
            // it.
            database.beginTransaction()
            try {
                // executeUpdateDelete returns the number of changed rows, which is discarded here.
                // If no row matches entryId, it is zero and nothing else happens.
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                // The statement goes back to the pool after endTransaction, on success or failure
                // alike.
                deleteAdapter.release(stmt)
            }
        })
    }
}
