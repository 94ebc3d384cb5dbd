/*
 * Presents an untyped source flow as a Flow of ContentEntryData: collecting it runs the source and
 * converts every value through ContentEntryCollector.
 */
package feed.repository

import app.feed.entry.ContentEntryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentEntryFlow(private val source: Flow<Any>) : Flow<ContentEntryData> {
    override suspend fun collect(collector: FlowCollector<ContentEntryData>) {
        source.collect(ContentEntryCollector(collector))
    }
}
