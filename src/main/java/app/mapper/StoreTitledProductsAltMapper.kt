/*
 * Builds the new products store section. The store row's view id and title are copied, with no
 * null check on the title, and the joined product rows go through the list form of the product
 * mapper.
 */
package app.mapper

import app.convert.toListMapper
import app.model7.StoreEntryNewProducts
import show.grip.data.database.model.StoreEntryRelation

class StoreTitledProductsAltMapper constructor(
    private val productEntryViewToProductEntry: ProductEntryMapper
) : BaseMapper(2) {

    override fun buildStoreEntry(id: String, from: StoreEntryRelation) =
        from.run {

            StoreEntryNewProducts(
                id = id,
                viewId = storeEntryView.storeEntryEntity.viewId,
                title = storeEntryView.storeEntryEntity.title,

                list = productEntryViewToProductEntry.toListMapper().map(productEntries)
            )
        }
}
