/*
 * Maps each emitted list of FeedEntryRelation into FeedEntry values one to one, in the same order,
 * and forwards it to the collector; nothing runs until collect is called.
 */
package feed.repository

import co.dalleno.feed.data.source.local.model.relation.FeedEntryRelation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.feed.entry.FeedEntry

internal class PlayingRecommendFeedFlow(
    private val upstream: Flow<List<FeedEntryRelation>>,
    private val repository: FeedRepositoryImpl
) : Flow<List<FeedEntry>> {
    override suspend fun collect(collector: FlowCollector<List<FeedEntry>>) {
        upstream.collect { entries: List<FeedEntryRelation> ->
            val mapper = repository.feedEntryMapper
            collector.emit(
                value = entries.map { entry: FeedEntryRelation ->
                    mapper.toFeedEntry(entry)
                }
            )
        }
    }
}
