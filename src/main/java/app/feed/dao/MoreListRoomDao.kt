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

/**
 * Room-backed DAO for MoreListEntity, with a suspending upsert and a lookup by entryListId.
 */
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
        // The transaction is wrapped in a Callable and handed to Room, so the blocking work runs
        // off the caller's coroutine and upsert only returns when it is done.
        Callable<Unit> {
            database.beginTransaction()
            try {
                // Insert or update runs inside the transaction; if it throws, endTransaction rolls
                // it back.
                insertionAdapter.c(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }.let { CoroutinesRoom.c(database, it) }
    }

    /**
     * Returns the first matching row, or null when no row has this entryListId.
     */
    override suspend fun findByEntryListId(entryListId: Long): MoreListEntity? {
        val _statement = RoomSQLiteQuery.a(1, "SELECT * FROM MoreListEntity WHERE entryListId = ?")
        _statement.bindLong(1, entryListId)
        // Allows the lookup to be cancelled together with the calling coroutine.
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.b(database, _cancellationSignal, Callable<MoreListEntity?> {
            val _cursor: Cursor = query(database, _statement, false)
            try {
                val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfMoreEntryListId = getColumnIndexOrThrow(_cursor, "moreEntryListId")
                val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfDesc = getColumnIndexOrThrow(_cursor, "desc")
                val _cursorIndexOfUserName = getColumnIndexOrThrow(_cursor, "userName")
                val _cursorIndexOfCoverUrl = getColumnIndexOrThrow(_cursor, "coverUrl")
                val _cursorIndexOfViewCount = getColumnIndexOrThrow(_cursor, "viewCount")
                val _cursorIndexOfLikeCount = getColumnIndexOrThrow(_cursor, "likeCount")
                val _cursorIndexOfProductCount = getColumnIndexOrThrow(_cursor, "productCount")
                val _cursorIndexOfEntryListId_1 = getColumnIndexOrThrow(_cursor, "entryListId")
                val _result: MoreListEntity?
                if (_cursor.moveToFirst()) {
                    // id and moreEntryListId map NULL to null; the text columns are read without a
                    // null check, so a NULL there passes through getString unchanged.
                    _result = MoreListEntity(if (_cursor.isNull(_cursorIndexOfId)) null else _cursor
                            .getString(_cursorIndexOfId), if (_cursor
                            .isNull(_cursorIndexOfMoreEntryListId)) null else _cursor
                            .getLong(_cursorIndexOfMoreEntryListId), _cursor
                            .getString(_cursorIndexOfTitle), _cursor
                            .getString(_cursorIndexOfDesc), _cursor
                            .getString(_cursorIndexOfUserName), _cursor
                            .getString(_cursorIndexOfCoverUrl), _cursor
                            .getInt(_cursorIndexOfViewCount), _cursor
                            .getInt(_cursorIndexOfLikeCount), _cursor
                            .getInt(_cursorIndexOfProductCount), _cursor
                            .getLong(_cursorIndexOfEntryListId_1))
                } else {
                    _result = null
                }
                return@Callable _result
            } finally {
                _cursor.close()
                // Releases the statement once the single read is done.
                _statement.i()
            }
        })
    }
}
