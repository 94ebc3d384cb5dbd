/*
 * Builds a store section of products that also carries the store row's scheme; the joined products
 * go through the list form of the product mapper.
 */
package app.mapper

import app.convert.toListMapper
import app.model7.StoreEntryGriptemProducts
import show.grip.data.database.model.StoreEntryRelation

class StoreSchemeProductsMapper constructor(
    private val productEntryViewToProductEntry: ProductEntryMapper
) : BaseMapper(2) {

    override fun buildStoreEntry(id: String, from: StoreEntryRelation) =
        from.run {

            // A null scheme makes requireNotNull throw IllegalArgumentException, so this section
            // is never built without one.
            StoreEntryGriptemProducts(
                id = id,
                viewId = storeEntryView.storeEntryEntity.viewId,
                scheme = requireNotNull(storeEntryView.storeEntryEntity.scheme),

                list = productEntryViewToProductEntry.toListMapper().map(productEntries)
            )
        }
}
