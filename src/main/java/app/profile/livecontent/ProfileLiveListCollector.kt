package app.profile.livecontent

import kotlinx.coroutines.flow.FlowCollector
import show.grip.presentation.contentplay.profile.view.fragment.ProfileLiveContentPlayFragment
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import feed.following.adapter.FollowingFeedPagerAdapter

/**
 * Pushes each emitted list into the pager's adapter; the pager's adapter must be a
 * FollowingFeedPagerAdapter or the cast throws.
 */
class ProfileLiveListCollector(
    private val fragment: ProfileLiveContentPlayFragment
) : FlowCollector<List<FragmentInfo>> {

    override suspend fun emit(items: List<FragmentInfo>) {
        val adapter =
            requireNotNull(fragment.viewBinding).viewPager.adapter as FollowingFeedPagerAdapter
        adapter.submitList(items)
    }
}
