/*
 * Stores MoreListEntity rows and looks one up by entry list id, both as suspending calls. Upsert
 * wraps the shared upsertion adapter in a transaction inside a Callable that it hands to
 * CoroutinesRoom, while the lookup binds the id to a pooled statement and lets MoreListLoader turn
 * the cursor into the nullable result.
 */
package app.feed.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable
import co.dalleno.feed.data.source.local.database.FeedDatabase
import co.dalleno.feed.data.source.local.model.entity.MoreListEntity

class MoreListRoomDao(database: FeedDatabase) : MoreListDao {
    @JvmField
    val database: RoomDatabase = database

    @JvmField
    val insertionAdapter: EntityUpsertionAdapter<MoreListEntity>

    init {
        val insertionAdapter = MoreListInsertionAdapter(database, 1)
        val updateAdapter = MoreListUpdateAdapter(database)
        this.insertionAdapter = EntityUpsertionAdapter(insertionAdapter, updateAdapter)
    }

    override suspend fun upsert(entity: MoreListEntity) {
        // Built as a Callable so that Room can run the blocking transaction off the caller's
        // thread; the true flag asks CoroutinesRoom.execute for its transaction dispatcher.
        Callable<Unit> {
            database.beginTransaction()
            try {
                insertionAdapter.upsert(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }.let { CoroutinesRoom.execute(database, true, it) }
    }

    override suspend fun findByEntryListId(entryListId: Long): MoreListEntity? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM MoreListEntity WHERE entryListId = ?", 1)
        // The id is a primitive Long, so it is bound directly at index 1 with no NULL branch.
        _statement.bindLong(1, entryListId)
        val _cancellationSignal = CancellationSignal()
        // MoreListLoader reads the entity's own columns (entryListId, cursor, more) and releases
        // the statement once the single read is done.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, MoreListLoader(this, _statement) as Callable<MoreListEntity?>)
    }
}
