/*
 * A ViewPager2 fragment adapter whose pages come from a list that AsyncListDiffer compares off the
 * main thread. submitList passes each new list to the differ, which publishes it as currentList
 * and sends change events to this adapter. The count, fragment and id lookups all read that same
 * currentList.
 */
package feed.following.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import ui.widget.PagerListAdapter

class FollowingFeedPagerAdapter(
    fragment: Fragment,
    differCallback: DiffUtil.ItemCallback<FragmentInfo>,
) :
    FragmentStateAdapter(fragment), PagerListAdapter<FragmentInfo> {
    private val differ = AsyncListDiffer(this, differCallback)

    override fun getItemCount(): Int =
        differ.currentList.size

    override fun createFragment(position: Int): Fragment =
        differ.currentList[position].createFragment()

    override fun getItemId(position: Int): Long =
        differ.currentList[position].itemId

    /**
     * This must agree with getItemId, so FragmentStateAdapter can keep or discard saved fragment
     * state when pages move or leave the list.
     */
    override fun containsItem(itemId: Long): Boolean =
        differ.currentList.any { it.itemId == itemId }


    override fun submitList(list: List<FragmentInfo>?) {
        differ.submitList(list)
    }
}
