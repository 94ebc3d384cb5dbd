/*
 * Records the shop section id of a ProductCategoryEntry on the FeedController as a prefixed key
 * string.
 */
package show.grip.presentation.main.discover.experiment

import entry.ProductCategoryEntry

class SaveSectionIdRef : (ProductCategoryEntry) -> Unit {

    lateinit var receiver: ExperimentDiscoverViewModel.FeedController

    constructor(receiver: ExperimentDiscoverViewModel.FeedController) : super() {
        this.receiver = receiver
    }

    override fun invoke(p0: ProductCategoryEntry) {
        // Each call replaces any key saved before, so only the latest entry's id is kept.
        val id = p0.shopSectionId
        // stored as a view id key, e.g. "viewId.<sectionId>"
        this.receiver.productCategorySectionId = "viewId.$id"
    }
}
