/*
 * Implements DisplayedStoryDao over Room. Both writes run through CoroutinesRoom.execute inside an
 * explicit transaction: deleteAll uses deleteAdapter, and updateAll uses insertAdapter, which
 * inserts each entity and updates it instead when the insert conflicts. Reads either run once as a
 * cancellable query or return a Flow that Room runs again whenever DisplayedStoryEntity changes.
 */
package app.data.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import show.grip.data.database.AppDatabase
import kotlinx.coroutines.flow.Flow
import show.grip.data.database.entities.DisplayedStoryEntity

class DisplayedStoryDaoImpl(database: AppDatabase) : DisplayedStoryDao {
    @JvmField
    val database: RoomDatabase = database

    val deleteAdapter = StoryAndUserEntryModifyAdapter(database, 0)

    val insertAdapter: EntityUpsertionAdapter<DisplayedStoryEntity> =
        EntityUpsertionAdapter(StoryOrCommentInsertAdapter(database), StoryOrCommentUpdateAdapter(database))

    /**
     * Calls delete on the given entities.
     */
    override suspend fun deleteAll(vararg entities: DisplayedStoryEntity) {
        // The true flag runs the block on Room's transaction executor, and beginTransaction groups
        // all entities into one unit, so a failure partway through deletes none of them.
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                deleteAdapter.handleMultiple(entities)
                // Without this mark, endTransaction rolls back every change made since
                // beginTransaction.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun updateAll(vararg entities: DisplayedStoryEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertAdapter.upsert(entities)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override fun pagingSource(minCount: Int): Flow<List<DisplayedStoryEntity>> {
        // Rows are returned only when the table holds at least minCount rows. With 2 rows,
        // minCount 3 emits an empty list, and a minCount of 2 or less emits both rows.
        val sql = "\n        SELECT * FROM DisplayedStoryEntity\n        WHERE (SELECT COUNT(*) FROM DisplayedStoryEntity) >= ?\n    "
        val statement = androidx.room.RoomSQLiteQuery.acquire(sql, 1).apply {
            bindLong(1, minCount.toLong())
        }
        @Suppress("UNCHECKED_CAST")
        val query = DatabaseQueryTask(1, this, statement) as Callable<List<DisplayedStoryEntity>>
        return CoroutinesRoom.createFlow(database, false, arrayOf("DisplayedStoryEntity"), query)
    }

    override suspend fun getAll(): List<DisplayedStoryEntity> {
        val sql = "SELECT `DisplayedStoryEntity`.`storyId` AS `storyId` FROM DisplayedStoryEntity"
        val statement = androidx.room.RoomSQLiteQuery.acquire(sql, 0)
        // Cancelling the calling coroutine cancels this query through the signal.
        val signal = CancellationSignal()
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, signal, QueryResultCallable(0, this, statement) as Callable<List<DisplayedStoryEntity>>)
    }
}
