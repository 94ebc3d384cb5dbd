/*
 * Picks the first ProductCategoryEntry from a mixed list, returning null when the list holds none
 * or is empty.
 */
package show.grip.presentation.main.discover.experiment

import entry.ProductCategoryEntry

class FindProductCategoryRef : (List<Any>) -> ProductCategoryEntry? {

    lateinit var receiver: ExperimentDiscoverViewModel.FeedController

    constructor(receiver: ExperimentDiscoverViewModel.FeedController) : super() {
        this.receiver = receiver
    }

    override fun invoke(p0: List<Any>): ProductCategoryEntry? {
        // With several entries, only the earliest one in list order is returned.
        return p0.firstOrNull { it is ProductCategoryEntry } as? ProductCategoryEntry
    }
}
