/*
 * Adapts LiveContentKeysFlow into a flow of ContentKeyWithCover lists and serves as the upstream
 * of ContentListDistinctFlow. Collecting it collects the source with a MappingCollector. That
 * collector converts every LiveContentKey and forwards the whole list in one emit.
 */
package app.profile.contentplay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import profile.live3.LiveContentKeysFlow
import live.profile.LiveContentKey
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.presentation.contentplay.profile.viewmodel.ProfileLiveContentPlayViewModel

class ContentListMappingFlow(
    val contentListFlow: LiveContentKeysFlow,
    val viewModel: ProfileLiveContentPlayViewModel,
) : Flow<List<ContentKeyWithCover>> {

    override suspend fun collect(collector: FlowCollector<List<ContentKeyWithCover>>) {
        contentListFlow.collect(
            MappingCollector(collector, viewModel),
        )
    }

    class MappingCollector(
        val downstream: FlowCollector<List<ContentKeyWithCover>>,
        val viewModel: ProfileLiveContentPlayViewModel,
    ) : FlowCollector<List<LiveContentKey>> {

        override suspend fun emit(value: List<LiveContentKey>) {
            // map keeps order and size, so an empty source list is forwarded as an empty list.
            downstream.emit(
                value.map { key ->
                    ContentKeyWithCover(
                        key.contentId,
                        ContentType.fromCode(key.contentType.code),
                        key.coverUrl,
                    )
                },
            )
        }
    }
}
