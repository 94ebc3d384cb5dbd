/*
 * Converts every ShortsEntryView the upstream flow emits into ShortsEntryData with
 * ShortsEntryData.from and emits it at once, one output per input, with no buffering or filtering.
 */
package feed.repository

import co.dalleno.feed.data.source.local.model.view.ShortsEntryView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.feed.entry.ShortsEntryData

class ShortsFlow(
    upstream: Flow<ShortsEntryView>,
) : Flow<ShortsEntryData> {
    private val upstream: Flow<ShortsEntryView> = upstream

    override suspend fun collect(collector: FlowCollector<ShortsEntryData>) {
        upstream.collect { entryView: ShortsEntryView ->
            collector.emit(value = ShortsEntryData.from(entryView = entryView))
        }
    }
}
