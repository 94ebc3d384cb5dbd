/*
 * Calls loadFollowingFeed with the current view mode, a null first argument and forceRefresh set
 * to false.
 */
package feed.following.coroutines

import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel

internal suspend fun OnLastItemVisibleCoroutine(viewModel: RallaVexListViewModel) {
    val viewMode = viewModel.getCurrentViewMode()
    val forceRefresh = false;

    viewModel.feedActions.loadFollowingFeed(null, viewMode, forceRefresh);
}
