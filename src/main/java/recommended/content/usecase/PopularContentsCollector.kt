package recommended.content.usecase

import recommend.domain.RecommendedContentDomain
import recommended.content.RecommendedContentData
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted list of content data to domain models before passing it on.
class PopularContentsCollector<T>(private val downstream: FlowCollector<List<RecommendedContentDomain>>) : FlowCollector<T> {
    /**
     * T is unchecked: each value must be a List<RecommendedContentData>, or the cast throws
     * ClassCastException at emit time.
     */
    override suspend fun emit(value: T) {
        // An empty list is passed on as an empty list, not skipped.
        @Suppress("UNCHECKED_CAST")
        downstream.emit((value as List<RecommendedContentData>).map { RecommendedContentDomain.Factory.create(it) })
    }
}
