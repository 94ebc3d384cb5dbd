/*
 * Wraps ContentListMappingFlow so that each emitted list is put behind the view model's
 * initialContent and deduplicated. The result replaces the view model's contentList before it is
 * passed downstream.
 */
package app.profile.contentplay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.contentplay.profile.viewmodel.ProfileLiveContentPlayViewModel

class ContentListDistinctFlow(
    val contentListFlow: ContentListMappingFlow,
    val viewModel: ProfileLiveContentPlayViewModel,
) : Flow<List<ContentKeyWithCover>> {

    override suspend fun collect(collector: FlowCollector<List<ContentKeyWithCover>>) {
        contentListFlow.collect(
            DistinctCollector(collector, viewModel),
        )
    }

    class DistinctCollector(
        val downstream: FlowCollector<List<ContentKeyWithCover>>,
        val viewModel: ProfileLiveContentPlayViewModel,
    ) : FlowCollector<List<ContentKeyWithCover>> {
        override suspend fun emit(value: List<ContentKeyWithCover>) {
            // distinct keeps first occurrences, so initialContent stays first even when the
            // incoming list also holds it. For example, A with [B, A, C] gives [A, B, C].
            viewModel.contentList = (listOf(viewModel.initialContent) + value)
                .distinct()
            downstream.emit(viewModel.contentList)
        }
    }
}
