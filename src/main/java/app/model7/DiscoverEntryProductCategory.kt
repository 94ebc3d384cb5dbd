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

    /** Index of the tab with the given category seq, -1 when none has it. */
    fun indexForProductTab(categorySeq: Long): Int = list.indexOfFirst { it.categorySeq == categorySeq }
}
