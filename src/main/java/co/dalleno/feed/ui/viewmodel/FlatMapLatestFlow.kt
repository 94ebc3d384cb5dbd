/*
 * Given a collector and a timestamp, it emits into that collector the combination of the user's
 * state flow and the feed source loaded for this feed type and timestamp. Each time either side
 * emits, PairBuilder joins the latest values into a pair of user id and entries.
 */
package co.dalleno.feed.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import app.feed.entry.FeedEntry

internal class FlatMapLatestFlow(private val model: FeedListViewModel) :
    suspend (
        FlowCollector<Pair<String, List<FeedEntry>>>,
        Long,
    ) -> Unit {
    override suspend fun invoke(
        p1: FlowCollector<Pair<String, List<FeedEntry>>>,
        p2: Long,
    ) {
        p1.emitAll(
            combine(
                model.user.stateFlow(),
                model.feedSource.load(
                    model.feedType,
                    p2,
                ),
                PairBuilder(),
            ),
        )
    }
}
