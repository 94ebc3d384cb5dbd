/*
 * Diffs list items by FragmentInfo itemId; other item types throw on cast.
 */
package app.ui.contract

import androidx.recyclerview.widget.DiffUtil
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo

class FragmentInfoDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as FragmentInfo).itemId == (newItem as FragmentInfo).itemId
    }

    /**
     * Same itemId counts as same contents, so changed fields alone trigger no rebind.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as FragmentInfo).itemId == (newItem as FragmentInfo).itemId
    }
}
