package app.mapper

import app.convert.toListMapper
import app.model7.DiscoverEntryProductCategory
import app.model7.PageSection
import show.grip.data.database.model.DiscoverEntryRelation

/**
 * Turns a discover relation into a product-category section. The argument 1 goes to
 * BaseMapper; its meaning is defined there, not here.
 */
class ProductCategoryDiscoverMapper constructor(
    val productCategoryEntryViewToProductCategoryEntry: ProductCategoryMapper
) : BaseMapper(1) {
    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection {
        val viewId = from.discoverEntryView.discoverEntryEntity.viewId
        // Each product-category entry view is mapped one to one, so the section keeps the order of
        // from.productCategoryEntries.
        val productCategories = productCategoryEntryViewToProductCategoryEntry.toListMapper().map(from.productCategoryEntries)
        return DiscoverEntryProductCategory(id, viewId, productCategories)
    }
}
