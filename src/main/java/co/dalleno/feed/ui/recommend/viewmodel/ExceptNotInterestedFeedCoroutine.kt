/*
 * Marks a feed as not interesting through the view model's feed actions, then shows a positive
 * toast whose text comes from a string resource.
 */
package co.dalleno.feed.ui.recommend.viewmodel

import app.navigation2.NavigationIntent

/**
 * 피드를 관심 없음으로 처리한 뒤 안내 토스트를 표시하는 코루틴입니다.
 */
internal class ExceptNotInterestedFeedCoroutine(
    private val viewModel: FeedRecommendListViewModel,
    private val feedId: String,
    private val viewId: String,
    private val sourceId: String
) {
    suspend operator fun invoke() {
        viewModel.feedActions.markNotInterested(feedId, viewId, sourceId)
        
        // 사용자에게 피드백 제공
        val message = viewModel.context.getString(app.presentation.R.string.recommend_feed_list_not_interested)
        // Runs only after the mark call returns. If that call throws, no toast is shown.
        viewModel.navigationIntents.emit(NavigationIntent.ShowPositiveToast(message))
    }
}
