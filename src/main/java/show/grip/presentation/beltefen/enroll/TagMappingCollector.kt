/*
 * Turns each emitted string into a list of tag items by asking the repository for recommended
 * tags, then emits that list downstream.
 */
package show.grip.presentation.beltefen.enroll

import kotlinx.coroutines.flow.FlowCollector
import recommend.RecommendItem
import recommend.RecommendItem.RecommendItemState

class TagMappingCollector(collector: FlowCollector<List<RecommendItem>>, viewModel: EnrollBelteFenViewModel) : FlowCollector<String> {
    @JvmField
    val collector: FlowCollector<List<RecommendItem>> = collector
    @JvmField
    val viewModel: EnrollBelteFenViewModel = viewModel

    override suspend fun emit(value: String) {
        val productRepositoryOwner = viewModel.productRepositoryOwner
        val tags = productRepositoryOwner.repository.getRecommendedTags(value).tags
        // Capacity matches the tag count when the tags form a Collection, else 10.
        val arrayListOf = ArrayList<RecommendItem>(if (tags is Collection<*>) tags.size else 10)
        for (obj in tags) {
            // Every element is cast to String, so a non-string tag throws ClassCastException.
            arrayListOf.add(RecommendItem(obj as String, RecommendItemState.TAG))
        }
        collector.emit(arrayListOf)
    }
}
