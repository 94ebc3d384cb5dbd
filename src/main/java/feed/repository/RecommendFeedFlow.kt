/*
 * Wraps an upstream flow of FeedEntryRelation lists and emits each one converted, element by
 * element and in order, to FeedEntry through the repository's mapper; an empty list is emitted as
 * an empty list.
 */
package feed.repository

import co.dalleno.feed.data.source.local.model.relation.FeedEntryRelation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.feed.entry.FeedEntry

internal class RecommendFeedFlow(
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
