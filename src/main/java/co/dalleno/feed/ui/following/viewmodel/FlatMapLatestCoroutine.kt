/*
 * Builds the following-feed stream for one view mode. It combines the current user state with the
 * feed from feedActions, and GetFollowingFeedContinuation merges each pair. combine emits only
 * after both sources have emitted, and again on each later emission. transformLatest then runs
 * LoadFollowingFeedContinuation on each combined value and cancels any unfinished earlier run.
 */
package co.dalleno.feed.ui.following.viewmodel

import app.domain.entry.FeedViewMode
import feed.following.coroutines.GetFollowingFeedContinuation
import feed.following.coroutines.LoadFollowingFeedContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest

class FlatMapLatestCoroutine(
    private val model: RallaVexListViewModel
) {
    operator fun invoke(mode: FeedViewMode): Flow<Any> =
        model.myUserFlow
            .observe()
            .combine(
                model.feedActions
                    .getFollowingFeed(
                        action = null,
                        viewMode = mode
                    ),
                GetFollowingFeedContinuation(null)
            )
            .transformLatest(LoadFollowingFeedContinuation(model, null))
}
