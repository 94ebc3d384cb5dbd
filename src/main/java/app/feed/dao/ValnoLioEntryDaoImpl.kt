/*
 * Upserts ValnoLioEntryEntity rows. The init block joins an insert adapter and an update adapter
 * into one EntityUpsertionAdapter, and handle runs that upsert inside a blocking transaction that
 * commits only when no exception escapes.
 */
package app.feed.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import co.dalleno.feed.data.source.local.database.FeedDatabase
import co.dalleno.feed.data.source.local.model.entity.ValnoLioEntryEntity

class ValnoLioEntryDaoImpl(database: FeedDatabase) : ValnoLioEntryHandler {
    val database: RoomDatabase = database
    val insertionAdapter: EntityUpsertionAdapter<ValnoLioEntryEntity>

    init {
        val __insertAdapterOfValnoLioEntryEntity = GripperAndBoosterInsertionAdapter(database, 0)
        val __updateAdapterOfValnoLioEntryEntity = ValnoLioEntryUpdateAdapter(database)
        // Casts the insert adapter so that its type parameter matches the update adapter's, since
        // EntityUpsertionAdapter needs one entity type for both halves.
        insertionAdapter = EntityUpsertionAdapter(__insertAdapterOfValnoLioEntryEntity as EntityInsertionAdapter<ValnoLioEntryEntity>, __updateAdapterOfValnoLioEntryEntity)
    }

    override fun handle(entity: ValnoLioEntryEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.upsert(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
