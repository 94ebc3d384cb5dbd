package app.model7

/**
 * Category section of a discover page; section is fixed to PRODUCT_CATEGORY.
 */
data class DiscoverEntryProductCategory(
    val id: String,
    override val viewId: String,
    val list: List<HomeProductCategoryModel>
) : PageSection() {
    override val type: DiscoverEntryType = DiscoverEntryType.PRODUCT_CATEGORY
}
