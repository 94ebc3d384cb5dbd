/*
 * Lets DiffUtil match FragmentInfo entries by itemId alone; since both checks compare only itemId,
 * a matched item is never reported as changed in content.
 */
package app.feed.ui2

import androidx.recyclerview.widget.DiffUtil
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo

class FragmentInfoDiffCallback : DiffUtil.ItemCallback<FragmentInfo>() {

    override fun areItemsTheSame(oldItem: FragmentInfo, newItem: FragmentInfo): Boolean {
        return oldItem.itemId == newItem.itemId
    }

    override fun areContentsTheSame(oldItem: FragmentInfo, newItem: FragmentInfo): Boolean {
        return oldItem.itemId == newItem.itemId
    }
}
