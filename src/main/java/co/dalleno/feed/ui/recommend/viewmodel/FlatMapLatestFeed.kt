/*
 * Streams (user id, entries) pairs for one recommend feed id into a collector, emitting again
 * whenever the user or the feed changes.
 */
package co.dalleno.feed.ui.recommend.viewmodel

import app.domain.entry.FeedEntryDomain
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestFeed(private val model: FeedRecommendListViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Pair<String, List<FeedEntryDomain>>>, feedId: Long) {
        // emitAll suspends as long as the combined flow runs, and combine emits nothing until both
        // sources have emitted once.
        val pageResult = FeedPageResult()
        // Combines the user stream with the recommend feed for the given id
        collector.emitAll(
            combine(
                model.userFlow.observe(),
                model.feedUseCase.getRecommendFeed(feedId)
            ) { user, feeds -> pageResult(user, feeds) }
        )
    }
}
