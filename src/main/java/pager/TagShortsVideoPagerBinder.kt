package pager

import androidx.viewpager2.widget.ViewPager2
import app.ui.state2.ShortsListPlayUiState
import feed.following.adapter.FollowingFeedPagerAdapter

/** Puts a shorts list player's state into its pager: one page per listed shorts, in the state's order. */
class TagShortsVideoPagerBinder {
    fun render(pager: ViewPager2, state: ShortsListPlayUiState) {
        (pager.adapter as FollowingFeedPagerAdapter).submitList(state.shortsItems)
    }
}
