/*
 * Re-emits the upstream flow of StoryEntryView values as StoryEntryData, converting each one
 * through StoryEntryData.from in the order received, one output per input.
 */
package feed.repository

import co.dalleno.feed.data.source.local.model.view.StoryEntryView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.feed.entry.StoryEntryData

class StoryFlow(
    upstream: Flow<StoryEntryView>,
) : Flow<StoryEntryData> {
    private val upstream: Flow<StoryEntryView> = upstream

    override suspend fun collect(collector: FlowCollector<StoryEntryData>) {
        upstream.collect { entryView: StoryEntryView ->
            collector.emit(value = StoryEntryData.from(entryView = entryView))
        }
    }
}
