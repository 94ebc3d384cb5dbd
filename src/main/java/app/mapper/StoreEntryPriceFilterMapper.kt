/*
 * Builds a price filter store entry from a stored store entry relation, keeping the caller's id
 * plus the entity's view id and title.
 */
package app.mapper

import app.convert.toIndexedListMapper
import app.model7.StoreEntryPriceFilterProducts
import app.store.StoreEntry
import show.grip.data.database.model.StoreEntryRelation

class StoreEntryPriceFilterMapper(
    private val priceFilterEntryRelationToPriceFilterEntry: PriceFilterEntryMapper
) : BaseMapper(2) {

    override fun buildStoreEntry(id: String, from: StoreEntryRelation): StoreEntry {
        return StoreEntryPriceFilterProducts(
            id = id,
            viewId = from.storeEntryView.storeEntryEntity.viewId,
            title = from.storeEntryView.storeEntryEntity.title,
            list = priceFilterEntryRelationToPriceFilterEntry.toIndexedListMapper().map(from.priceFilterEntries)
        )
    }
}
