/*
 * Writes FollowingViewModeEntryEntity rows through one upsertion adapter, built in init from
 * FollowingViewModeEntryInsertionAdapter and FollowingViewModeEntryUpdateAdapter, so a new key
 * inserts and a unique-key conflict falls back to an update. Each upsert runs in its own blocking
 * transaction, which commits only if the adapter call returns normally.
 */
package app.feed.dao

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import co.dalleno.feed.data.source.local.database.FeedDatabase
import co.dalleno.feed.data.source.local.model.entity.FollowingViewModeEntryEntity

class FollowingViewModeRoomDao(database: FeedDatabase) : FollowingViewModeEntryDao {
    @JvmField
    val database: RoomDatabase = database

    @JvmField
    val insertionAdapter: EntityUpsertionAdapter<FollowingViewModeEntryEntity>

    init {
        val insertionAdapter = FollowingViewModeEntryInsertionAdapter(database, 1)
        val updateAdapter = FollowingViewModeEntryUpdateAdapter(database)
        this.insertionAdapter = EntityUpsertionAdapter(insertionAdapter, updateAdapter)
    }

    override fun upsert(entity: FollowingViewModeEntryEntity) {
        val __db = database
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            insertionAdapter.upsert(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }
}
