/*
 * Marks the state as loading, then asks the feed use case to load this feed.
 */
package co.dalleno.feed.ui.recommend.viewmodel

import kotlinx.coroutines.flow.update

class LoadRecommendFeed(private val model: FeedRecommendListViewModel) {
    suspend operator fun invoke(feedId: Long) {
        model.state.update { it.copy(isLoading = true) }
        model.feedUseCase.load(feedId, true)
    }
}
