/*
 * Turns each list of stored feed entry relations from the upstream flow into a list of FeedEntry
 * values, keeping the same order, and emits it downstream; each collect starts its own upstream
 * collection.
 */
package feed.repository

import co.dalleno.feed.data.source.local.model.relation.FeedEntryRelation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.feed.entry.FeedEntry

internal class PlayingFollowingFeedFlow(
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
