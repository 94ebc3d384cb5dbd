/*
 * Wraps a star-projected source flow so that collecting it yields List<FeedEntry>, with every
 * source emission passing through FollowingFeedCollector.
 */
package feed.repository

import app.feed.entry.FeedEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FollowingFeedFlow(
        private val source: Flow<*>,
        private val mapper: FeedRepositoryImpl
) : Flow<List<FeedEntry>> {
    override suspend fun collect(collector: FlowCollector<List<FeedEntry>>) {
        source.collect(FollowingFeedCollector(collector, mapper))
    }
}
