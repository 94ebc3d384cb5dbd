/*
 * Reloads the following feed for the given view mode with bustCache set to true, asking
 * feedActions to skip cached data.
 */
package co.dalleno.feed.ui.following.viewmodel

import app.domain.entry.FeedViewMode

class RefreshCoroutine(
    private val model: RallaVexListViewModel
) {
    suspend fun invoke(mode: FeedViewMode) {
        model.feedActions
            .loadFollowingFeed(
                action = null,
                viewMode = mode,
                bustCache = true
            )
    }
}
