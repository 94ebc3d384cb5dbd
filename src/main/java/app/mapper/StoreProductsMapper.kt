/*
 * Builds the cart products store section from a store row and its joined product rows. The view id
 * comes from the store row, and the products go through the list form of the injected product
 * mapper.
 */
package app.mapper

import app.convert.toListMapper
import app.model7.StoreEntryCartProducts
import show.grip.data.database.model.StoreEntryRelation

class StoreProductsMapper constructor(
    private val productEntryViewToProductEntry: ProductEntryMapper
) : BaseMapper(2) {

    override fun buildStoreEntry(id: String, from: StoreEntryRelation) =
        from.run {

            StoreEntryCartProducts(
                id = id,
                viewId = storeEntryView.storeEntryEntity.viewId,

                list = productEntryViewToProductEntry.toListMapper().map(productEntries)
            )
        }
}
