/*
 * Writes CategoryEntryEntity rows by upsert. The init block joins an insert adapter and an update
 * adapter into one EntityUpsertionAdapter, and insertCategoryEntry runs that upsert inside a
 * blocking database transaction.
 */
package app.feed.dao

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import co.dalleno.feed.data.source.local.database.FeedDatabase
import co.dalleno.feed.data.source.local.model.entity.CategoryEntryEntity

class CategoryEntryDaoImpl(database: FeedDatabase) : CategoryEntryDao {
    val database: RoomDatabase = database
    val insertionAdapter: EntityUpsertionAdapter<CategoryEntryEntity>

    init {
        val __insertAdapterOfCategoryEntryEntity = CategoryEntryInsertionAdapter(database, 1)
        val __updateAdapterOfCategoryEntryEntity = CategoryEntryUpdateAdapter(database)
        insertionAdapter = EntityUpsertionAdapter(__insertAdapterOfCategoryEntryEntity, __updateAdapterOfCategoryEntryEntity)
    }

    override fun insertCategoryEntry(entity: CategoryEntryEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // Tries the insert first and, on a unique-constraint conflict, updates the existing
            // row instead. If either step throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the transaction back.
            insertionAdapter.upsert(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
