/*
 * Implements the displayed-feed DAO on Room through CoroutinesRoom. Reads come either as a Flow
 * that re-runs whenever the DisplayedFeedEntity table changes or as a one-shot suspend call, and
 * the delete and insert calls run as write work. The init block builds every adapter from the one
 * database before any method can use them. insertAdapter holds a delete adapter and serves
 * deleteFeeds, while upsertAdapter pairs an insert adapter with an update adapter.
 */
package app.data.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable
import show.grip.data.database.AppDatabase
import show.grip.data.database.entities.DisplayedFeedEntity

class DisplayedFeedDaoImpl(database: AppDatabase) : DisplayedFeedDao {
    @JvmField
    val database: RoomDatabase
    @JvmField
    val insertAdapter: DisplayedFeedDeleteAdapter
    @JvmField
    val upsertAdapter: EntityUpsertionAdapter<DisplayedFeedEntity>

    override fun getFlow(count: Int): Flow<List<DisplayedFeedEntity>> {
        // The subquery makes this all-or-nothing: with count 3, a table of 2 rows yields an empty
        // list and a table of 3 rows yields all three.
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire("\n" +
                    "        SELECT * FROM DisplayedFeedEntity\n" +
                    "        WHERE (SELECT COUNT(*) FROM DisplayedFeedEntity) >= ?\n" +
                    "    ", 1)
        var _argIndex: Int = 1
        query.bindLong(_argIndex, count.toLong())
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(database, false, arrayOf("DisplayedFeedEntity"), DisplayedFeedQueryTask(this,
                query) as Callable<List<DisplayedFeedEntity>>)
    }

    override suspend fun getByKey(): List<DisplayedFeedEntity> {
        // Only the id and feedType columns are read, from every row, because the query has no
        // WHERE clause.
        val query: RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire(
            "SELECT `DisplayedFeedEntity`.`id` AS `id`, `DisplayedFeedEntity`.`feedType` AS `feedType`" +
                    " FROM DisplayedFeedEntity", 0)
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        val cancellationSignal = CancellationSignal()
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, cancellationSignal, DisplayedFeedCallable(this, query) as Callable<List<DisplayedFeedEntity>>)
    }

    override suspend fun deleteFeeds(vararg entities: DisplayedFeedEntity) {
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                // All entities are deleted in one transaction, so a failure partway leaves all of
                // them stored.
                database.beginTransaction()
                try {
                    // Each entity passed in is deleted by its own run of the delete adapter's
                    // statement.
                    insertAdapter.handleMultiple(entities)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        })
    }

    override suspend fun insertFeeds(vararg entities: DisplayedFeedEntity) {
        // The insert work itself lives in DisplayedFeedInsertTask, which gets this DAO and the
        // entities.
        CoroutinesRoom.execute(database, true, DisplayedFeedInsertTask(this, entities))
    }

    init {
        this.database = database
        this.insertAdapter = DisplayedFeedDeleteAdapter(database, 0)
        @Suppress("UNCHECKED_CAST")
        this.upsertAdapter = EntityUpsertionAdapter<DisplayedFeedEntity>(DisplayedFeedCommentInsertAdapter(database, 0) as EntityInsertionAdapter<DisplayedFeedEntity>, DisplayedFeedCommentUpdateAdapter(database, 0) as EntityDeletionOrUpdateAdapter<DisplayedFeedEntity>)
    }
}
