package app.shorts.listplay

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding5.ViewPagerBinding
import app.ui.contract.FragmentInfoDiff
import feed.following.adapter.FollowingFeedPagerAdapter

/**
 * Sets up a shorts list player's pager: one page per shorts fragment, swiped vertically; the page
 * reached is reported to the view model, and reaching the last page asks it for the next one.
 */
class StartupRunner(
    private val binding: () -> ViewPagerBinding,
    private val callback: ListPlayCallback,
    private val fragment: Fragment,
) {
    fun start() {
        val pager = binding().pager
        pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        pager.adapter = FollowingFeedPagerAdapter(fragment, FragmentInfoDiff())
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                callback.onItemPlayStateChanged(position, true)
                if (position == (pager.adapter?.itemCount ?: 0) - 1) callback.onLastItemVisible()
            }
        })
    }
}
