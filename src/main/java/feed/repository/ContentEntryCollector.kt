/*
 * Casts each value emitted into it to ContentEntryView, converts it with ContentEntryData.from and
 * passes the result to the wrapped collector.
 */
package feed.repository

import app.feed.entry.ContentEntryData
import co.dalleno.feed.data.source.local.model.view.ContentEntryView
import kotlinx.coroutines.flow.FlowCollector

class ContentEntryCollector(
        private val collector: FlowCollector<ContentEntryData>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        collector.emit(ContentEntryData.from(value as ContentEntryView))
    }
}
