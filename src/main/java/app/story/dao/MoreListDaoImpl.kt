package app.story.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.dao.ShortsInsertAdapter
import co.dalleno.story.data.source.local.database.StoryDatabase
import co.dalleno.story.data.source.local.database.model.MoreListEntity

class MoreListDaoImpl(database: StoryDatabase) : MoreListDao {
    val database: RoomDatabase = database
    val insertAdapter: EntityUpsertionAdapter<MoreListEntity> = EntityUpsertionAdapter(
        ShortsInsertAdapter(database),
        MoreListAndShortsUpdateAdapter(database, 0)
    )
    val updateAdapter: UpdateStatement = UpdateStatement(database, 0)
    val deleteAdapter: ShortsStatement = ShortsStatement(database, 0)

    /**
     * A fresh CancellationSignal lets the query stop when the calling coroutine is cancelled.
     */
    override suspend fun getMoreList(entryId: Long): MoreListEntity? =
        CoroutinesRoom.b(
            database,
            CancellationSignal(),
            MoreListQueryCallable(
                this,
                RoomSQLiteQuery.a(1, "SELECT * FROM MoreListEntity WHERE entryId = ?").apply {
                    bindLong(1, entryId)
                }
            )
        )

    override suspend fun upsertMoreList(entity: MoreListEntity) =
        CoroutinesRoom.c(database) {
            // Wrapping the upsert in a transaction keeps the insert and its fallback update
            // atomic.
            database.beginTransaction()
            try {
                insertAdapter.c(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

    /**
     * The flow re-runs the query whenever MoreListEntity changes, emitting the new row or null.
     */
    override fun observeMoreList(entryId: Long) =
        CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf("MoreListEntity"),
            MoreListQueryTask(
                this,
                RoomSQLiteQuery.a(1, "SELECT * FROM MoreListEntity WHERE entryId = ?").apply {
                    bindLong(1, entryId)
                }
            )
        )

    override suspend fun fetchMoreListItem(entryId: Long) =
        CoroutinesRoom.c(database, MoreListFollowUpdateCallable(this, entryId))

    /**
     * Emits only the totalCount column, so it refreshes on any change to MoreListEntity.
     */
    override fun observeTotalCount(entryId: Long) =
        CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf("MoreListEntity"),
            MoreListCountCallable(
                this,
                RoomSQLiteQuery.a(1, "SELECT totalCount FROM MoreListEntity WHERE entryId = ?").apply {
                    bindLong(1, entryId)
                }
            )
        )

    override suspend fun updateMoreListFlag(flag: Int, entryId: Long) =
        CoroutinesRoom.c(database) {
            // The statement is taken from a shared pool and must go back through release in
            // finally.
            val stmt = updateAdapter.acquire()
            // Binding order follows the statement's placeholders: the flag first, then entryId.
            stmt.bindLong(1, flag.toLong())
            stmt.bindLong(2, entryId)
            database.beginTransaction()
            try {
                // Released only after endTransaction, so the statement is not returned while still
                // in use.
                stmt.o()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                updateAdapter.release(stmt)
            }
        }
}
