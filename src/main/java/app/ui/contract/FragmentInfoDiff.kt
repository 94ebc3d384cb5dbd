/*
 * Lets DiffUtil match FragmentInfo entries by itemId alone, so two entries with the same id count
 * as both the same item and unchanged contents.
 */
package app.ui.contract

import androidx.recyclerview.widget.DiffUtil
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo

internal class FragmentInfoDiff : DiffUtil.ItemCallback<FragmentInfo>() {

    override fun areContentsTheSame(oldItem: FragmentInfo, newItem: FragmentInfo): Boolean {
        return oldItem.itemId == newItem.itemId
    }

    override fun areItemsTheSame(oldItem: FragmentInfo, newItem: FragmentInfo): Boolean {
        return oldItem.itemId == newItem.itemId
    }

}
