// Stand-in for the Channel Talk chat SDK's base view holder (no registry serves the SDK): a
// RecyclerView holder over a view binding, told when it is recycled.
package io.channel.plugin.android.base.view

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root) {
    open fun onRecycled() {}
}
