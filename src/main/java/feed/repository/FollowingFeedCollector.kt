/*
 * Treats each untyped emission as a List of FeedEntryRelation and emits it mapped one to one,
 * keeping order and size, through the repository's feedEntryMapper.
 */
package feed.repository

import app.feed.entry.FeedEntry
import co.dalleno.feed.data.source.local.model.relation.FeedEntryRelation
import kotlinx.coroutines.flow.FlowCollector

class FollowingFeedCollector(
        private val collector: FlowCollector<List<FeedEntry>>,
        private val feedRepository: FeedRepositoryImpl
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        collector.emit(
            (value as List<FeedEntryRelation>).map {
                feedRepository.feedEntryMapper.toFeedEntry(it)
            }
        )
    }
}
