/*
 * Builds a reviewed products store entry from a stored store entry relation, with the caller's id
 * and the entity's view id and title.
 */
package app.mapper

import app.convert.toListMapper
import app.model7.StoreEntryReviewedProducts
import app.store.StoreEntry
import show.grip.data.database.model.StoreEntryRelation

class StoreProductListMapper(
    private val productEntryViewToProductEntry: ProductEntryMapper
) : BaseMapper(2) {

    override fun buildStoreEntry(id: String, from: StoreEntryRelation): StoreEntry {
        return StoreEntryReviewedProducts(
            id = id,
            viewId = from.storeEntryView.storeEntryEntity.viewId,
            title = from.storeEntryView.storeEntryEntity.title,
            list = productEntryViewToProductEntry.toListMapper().map(from.productEntries)
        )
    }
}
