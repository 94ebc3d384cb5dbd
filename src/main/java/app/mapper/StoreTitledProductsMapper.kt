/*
 * Builds the history products store section with the same steps as the new products section: the
 * view id and title come from the store row, and the joined products are converted by the product
 * mapper.
 */
package app.mapper

import app.convert.toListMapper
import app.model7.StoreEntryHistoryProducts
import show.grip.data.database.model.StoreEntryRelation

class StoreTitledProductsMapper constructor(
    private val productEntryViewToProductEntry: ProductEntryMapper
) : BaseMapper(2) {

    override fun buildStoreEntry(id: String, from: StoreEntryRelation) =
        from.run {

            StoreEntryHistoryProducts(
                id = id,
                viewId = storeEntryView.storeEntryEntity.viewId,
                title = storeEntryView.storeEntryEntity.title,

                list = productEntryViewToProductEntry.toListMapper().map(productEntries)
            )
        }
}
