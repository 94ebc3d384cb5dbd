/*
 * Upserts LabelEntryEntity rows in a blocking transaction, using an upsertion adapter that tries
 * ProductCategoryLabelInsertAdapter first and falls back to LabelEntryUpdateAdapter on a
 * unique-key conflict.
 */
package app.feed.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import app.data.dao.ProductCategoryLabelInsertAdapter
import co.dalleno.feed.data.source.local.database.FeedDatabase
import co.dalleno.feed.data.source.local.model.entity.LabelEntryEntity

class LabelEntryRoomDao(database: FeedDatabase) : LabelEntryDao {
    @JvmField
    val database: RoomDatabase = database

    @JvmField
    val insertionAdapter: EntityUpsertionAdapter<LabelEntryEntity>

    init {
        val insertionAdapter = ProductCategoryLabelInsertAdapter(database, 2)
        val updateAdapter = LabelEntryUpdateAdapter(database)
        // The insert adapter is cast to the LabelEntryEntity type that EntityUpsertionAdapter
        // needs; the cast is unchecked, so a type mismatch would surface only during upsert.
        this.insertionAdapter = EntityUpsertionAdapter(insertionAdapter as EntityInsertionAdapter<LabelEntryEntity>, updateAdapter)
    }

    override fun upsert(entity: LabelEntryEntity) {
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
