/*
 * Asks the feed actions to load the recommend feed at the fetched server time, with the cache
 * turned off.
 */
package feed.recommend.continuations

import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel

suspend fun loadLastItemVisible(viewModel: FeedRecommendListViewModel) {
    viewModel.feedActions.loadRecommendFeed(us = viewModel.fetchServerTime(), cache = false)
}
