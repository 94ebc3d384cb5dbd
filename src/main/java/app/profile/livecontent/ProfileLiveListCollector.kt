package app.profile.livecontent

import kotlinx.coroutines.flow.FlowCollector
import show.grip.presentation.contentplay.profile.view.fragment.ProfileLiveContentPlayFragment
import show.grip.presentation.shared.widget.viewpager2.ViewPager2FragmentAdapter

/**
 * Pushes each emitted list into the pager's adapter; the pager's adapter must be a
 * ViewPager2FragmentAdapter or the cast throws.
 */
class ProfileLiveListCollector(
    private val fragment: ProfileLiveContentPlayFragment
) : FlowCollector<List<ContentPlayData>> {

    override suspend fun emit(items: List<ContentPlayData>) {
        val adapter =
            requireNotNull(fragment.viewBinding).viewPager.adapter as ViewPager2FragmentAdapter
        adapter.submitList(items)
    }
}
