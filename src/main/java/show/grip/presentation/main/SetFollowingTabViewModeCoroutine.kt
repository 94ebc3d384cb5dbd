package show.grip.presentation.main

import app.domain.entry.FeedViewMode
import kotlinx.coroutines.flow.first

/**
 * 저장된 viewMode 가 없을 때만 viewMode 를 저장한다.
 * tabKey 는 viewMode 로 해석되며, 알 수 없는 값은 default(FEED) 로 fallback 한다.
 */
internal suspend fun setFollowingTabViewMode(viewModel: MainTabViewModel, tabKey: String) {
    // Only the first emission is read. A stored mode is never overwritten, so a later tab key
    // cannot replace the user's choice.
    if (viewModel.feed.getFollowingViewMode().first() != null) return
    val mode = FeedViewMode.fromKey(tabKey)
    if (mode != null) {
        viewModel.feed.setFollowingViewMode(mode)
    } else {
        viewModel.feed.setFollowingViewMode(FeedViewMode.FEED)
    }
}
