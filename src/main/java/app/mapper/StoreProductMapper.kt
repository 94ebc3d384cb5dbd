/*
 * Builds a single-product store entry from a stored store entry relation and its one joined
 * product view.
 */
package app.mapper

import app.model7.StoreEntryProduct
import app.store.StoreEntry
import show.grip.data.database.model.StoreEntryRelation

class StoreProductMapper(
    private val productEntryViewToProductEntry: ProductEntryMapper
) : BaseMapper(2) {

    override fun buildStoreEntry(id: String, from: StoreEntryRelation): StoreEntry {
        return StoreEntryProduct(
            id = id,
            viewId = from.storeEntryView.storeEntryEntity.viewId,
            product = requireNotNull(from.productEntryView).let {
                productEntryViewToProductEntry.toProductEntry(it.entry, it.productEntryEntity)
            }
        )
    }
}
