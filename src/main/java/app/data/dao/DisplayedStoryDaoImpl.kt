package app.data.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import flow.Flow6
import java.util.concurrent.Callable
import show.grip.data.database.AppDatabase
import show.grip.data.database.entities.DisplayedStoryEntity

/**
 * Each write runs in its own transaction, so a batch is applied in full or not at all.
 */
class DisplayedStoryDaoImpl(database: AppDatabase) : DisplayedStoryDao {
    val database: RoomDatabase = database

    /**
     * Passed as argument 0 to choose the variant for DisplayedStoryEntity.
     */
    val deleteAdapter = StoryAndUserEntryModifyAdapter(database, 0)

    /**
     * Upserts by trying an insert through the first adapter and using the update adapter when the
     * insert conflicts.
     */
    val insertAdapter: EntityUpsertionAdapter<DisplayedStoryEntity> =
        EntityUpsertionAdapter(StoryOrCommentInsertAdapter(database, 0), StoryOrCommentUpdateAdapter(database, 0))

    /**
     * Despite its name, this calls delete on the given entities and inserts nothing.
     */
    override suspend fun insertAll(entities: Array<DisplayedStoryEntity>) {
        // Runs the block off the caller's thread and suspends until the transaction ends.
        CoroutinesRoom.c(database, Callable {
            database.beginTransaction()
            // endTransaction in finally rolls back when setTransactionSuccessful was not reached.
            try {
                deleteAdapter.delete(entities)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * Writes through the upsert adapter, so entities that are not yet stored are inserted as well
     * as updated.
     */
    override suspend fun updateAll(entities: Array<DisplayedStoryEntity>) {
        CoroutinesRoom.c(database, Callable {
            database.beginTransaction()
            try {
                // Every entity in the array goes through the upsert in one transaction.
                insertAdapter.d(entities)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * Emits every stored story only when the table holds at least minCount rows; below that the
     * query returns no rows. For example, minCount 5 with 3 rows gives nothing.
     */
    override fun pagingSource(minCount: Int): Flow6<*> {
        // The subquery counts the whole table, so the check applies to the table as a whole, not
        // row by row.
        val sql = "\n        SELECT * FROM DisplayedStoryEntity\n        WHERE (SELECT COUNT(*) FROM DisplayedStoryEntity) >= ?\n    "
        val statement = androidx.room.RoomSQLiteQuery.acquire(sql, 1).apply {
            bindLong(1, minCount.toLong())
        }
        // The flow runs this query again each time DisplayedStoryEntity is invalidated.
        val query = FlowQueryCallable(1, this, statement)
        return CoroutinesRoom.createFlow(database, false, arrayOf("DisplayedStoryEntity"), query)
    }

    /**
     * Only reads the storyId column and returns the IDs; this query deletes no rows.
     */
    override suspend fun removeStories(): List<String> {
        val sql = "SELECT `DisplayedStoryEntity`.`storyId` AS `storyId` FROM DisplayedStoryEntity"
        val statement = androidx.room.RoomSQLiteQuery.acquire(sql, 0)
        val signal = CancellationSignal()
        // The signal lets coroutine cancellation abort the running query.
        return CoroutinesRoom.b(database, signal, SuspendQueryCallable(0, this, statement))
    }
}
