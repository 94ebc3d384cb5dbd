/*
 * Upserts ProductEntryEntity rows through handle. It wraps one call on an EntityUpsertionAdapter,
 * built in init from an insert and an update adapter, in a blocking transaction that commits only
 * if the upsert returns normally.
 */
package app.feed.dao

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import co.dalleno.feed.data.source.local.database.FeedDatabase
import co.dalleno.feed.data.source.local.model.entity.ProductEntryEntity

class ProductEntryDaoImpl(database: FeedDatabase) : ProductEntryHandler {
    val database: RoomDatabase = database
    val insertionAdapter: EntityUpsertionAdapter<ProductEntryEntity>

    init {
        val __insertAdapterOfProductEntryEntity = ProductEntryInsertionAdapter(database, 1)
        val __updateAdapterOfProductEntryEntity = ProductEntryUpdateAdapter(database)
        insertionAdapter = EntityUpsertionAdapter(__insertAdapterOfProductEntryEntity, __updateAdapterOfProductEntryEntity)
    }

    override fun handle(entity: ProductEntryEntity) {
        // Throws if this thread carries the context of a suspending Room transaction it does not
        // belong to, because this method opens its own blocking transaction.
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
