package app.ui.flipper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import ui.widget.PagerListAdapter

/**
 * Tab pages of a ViewPager screen. The screen's binding hands the page list over through
 * submitList (PageBindingAdapter.bindItems); each page's fragment is made from its FragmentInfo,
 * kept under the info's itemId, and titled by it for the tab layout. Only the page shown is resumed
 * (the others stay started), so a page's resume-time work, such as a back handler it turns on in
 * onResume, runs only while it is the one shown.
 */
class ReviewTabsAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), PagerListAdapter<FragmentInfo> {

    private var items: List<FragmentInfo> = emptyList()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment = items[position].createFragment()

    override fun getItemId(position: Int): Long = items[position].itemId

    override fun getPageTitle(position: Int): CharSequence? = items[position].title

    /** A page keeps its fragment (tagged with its itemId) while its itemId stays in the list; a page whose itemId left it is removed. */
    override fun getItemPosition(`object`: Any): Int =
        items.indexOfFirst { (`object` as Fragment).tag?.endsWith(":${it.itemId}") == true }.takeIf { it >= 0 } ?: POSITION_NONE

    /** A null list clears the pages. */
    override fun submitList(list: List<FragmentInfo>?) {
        items = list.orEmpty()
        notifyDataSetChanged()
    }
}
