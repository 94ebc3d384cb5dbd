package binder

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.factory7.ContentCommentDialogFactory
import app.factory7.ProductListDialogFactory
import app.shorts.listplay.ListPlayCallback
import app.ui.contract.FragmentInfoDiff
import databinding.FragmentPromotionShortsListPlayBinding
import feed.following.adapter.FollowingFeedPagerAdapter

/**
 * Sets up the promotion shorts list player's pager as the other list players do (app.shorts.listplay.StartupRunner):
 * one page per shorts fragment, swiped vertically; the page reached is reported to [callback], and reaching the last
 * page asks it for the next one. The dialog factories are the screen's; its shorts pages open their own dialogs.
 */
class ShortsPagerBinder(
    private val fragment: Fragment,
    private val binding: () -> FragmentPromotionShortsListPlayBinding,
    val tagSetDialogFactory: ContentCommentDialogFactory,
    val creatorSetDialogFactory: ContentCommentDialogFactory,
    val productListDialogFactory: ProductListDialogFactory,
    private val callback: ListPlayCallback,
) {
    fun bind() {
        val pager = binding().pVideo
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
