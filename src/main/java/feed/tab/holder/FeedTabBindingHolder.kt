package feed.tab.holder

import app.feed.state.FeedTabState
import co.dalleno.feed.ui.databinding.FeedTabViewBinding
import com.google.android.material.tabs.TabLayoutMediator
import feed.following.adapter.FollowingFeedPagerAdapter

class FeedTabBindingHolder(
    getBinding: () -> FeedTabViewBinding
) {

    /**
     * The factory is stored as-is and not called here, so each access to binding must invoke it to
     * get the current FeedTabViewBinding.
     */
    val binding = getBinding

    private var mediator: TabLayoutMediator? = null

    /**
     * Runs on every emitted state. Each run detaches the last mediator and attaches a new one to
     * the same tab layout and pager, labelling each tab with the state's title at its position (an
     * empty label when there is none). The pages are submitted only when the pager's adapter is the
     * fragment pager adapter; with any other adapter, or none, they are dropped.
     */
    fun onTabChanged(state: FeedTabState) {
        val tabsBinding = binding()
        mediator?.detach()
        mediator = TabLayoutMediator(tabsBinding.tabLayout, tabsBinding.pager) { tab, position ->
            tab.setText(state.tabTitles.getOrNull(position).orEmpty())
        }.also { it.attach() }
        val adapter = binding().pager.adapter
        if (adapter is FollowingFeedPagerAdapter) adapter.submitList(state.tabFragments)
    }

    /** Page selection is done without animation. */
    fun onPageChanged(position: Int) {
        binding().pager.setCurrentItem(position, false)
    }
}
