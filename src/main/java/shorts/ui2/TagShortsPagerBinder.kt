package shorts.ui2

import app.ui.binding5.ViewPagerBinding
import app.ui.state2.ShortsListPlayUiState
import feed.following.adapter.FollowingFeedPagerAdapter

class TagShortsPagerBinder(
    private val bindingProvider: () -> ViewPagerBinding
) {

    fun render(state: ShortsListPlayUiState) {
        // The binding is fetched on every render, and the adapter cast fails unless it is a
        // FollowingFeedPagerAdapter.
        val binding = bindingProvider.invoke()
        (binding.pager.adapter as FollowingFeedPagerAdapter).submitList(state.shortsItems)
    }
}
