/*
 * Builds a tags store entry from a stored store entry relation, with the caller's id, the entity's
 * view id, and each product tag entry mapped through the injected tag mapper's list wrapper.
 */
package app.mapper

import app.convert.toListMapper
import app.model7.StoreEntryTags
import app.store.StoreEntry
import show.grip.data.database.model.StoreEntryRelation

class StoreProductTagMapper(
    private val productTagEntryViewToProductTagEntry: ProductTagEntryMapper
) : BaseMapper(2) {

    override fun buildStoreEntry(id: String, from: StoreEntryRelation): StoreEntry {
        return StoreEntryTags(
            id = id,
            viewId = from.storeEntryView.storeEntryEntity.viewId,
            list = productTagEntryViewToProductTagEntry.toListMapper().map(from.productTagEntries)
        )
    }
}
