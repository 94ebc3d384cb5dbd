package app.mapper

import app.convert.toListMapper
import app.model7.StoreEntryNewProducts
import show.grip.data.database.model.StoreEntryRelation

/**
 * Builds a titled store section of new products; the title comes from the store row.
 */
class StoreTitledProductsAltMapper constructor(
    private val productEntryViewToProductEntry: ProductEntryMapper
) : EntryRelationMapper<StoreEntryRelation, StoreEntryNewProducts>() {

    override fun buildStoreEntry(id: String, from: StoreEntryRelation) =
        from.run {

            StoreEntryNewProducts(
                id = id,
                viewId = storeEntryView.storeEntryEntity.viewId,
                title = storeEntryView.storeEntryEntity.title,

                productEntries = productEntryViewToProductEntry.toListMapper().map(productEntries)
            )
        }
}
