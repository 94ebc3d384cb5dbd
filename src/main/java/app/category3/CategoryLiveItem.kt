/*
 * A live category row that is also its own DiffUtil callback: items match when all fields are
 * equal, and contents match only for the same instance.
 */
package app.category3

import androidx.recyclerview.widget.DiffUtil

data class CategoryLiveItem(val sequence: Int, val name: String, val isLive: Boolean) {
    companion object : DiffUtil.ItemCallback<CategoryLiveItem>() {
        override fun areItemsTheSame(oldItem: CategoryLiveItem, newItem: CategoryLiveItem) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: CategoryLiveItem, newItem: CategoryLiveItem) =
                oldItem === newItem
    }
}
