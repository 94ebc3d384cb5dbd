/*
 * A theme row with an optional background image that also serves as its DiffUtil callback: items
 * match when both fields are equal, and contents match only for the same instance.
 */
package app.category3

import androidx.recyclerview.widget.DiffUtil

data class CategoryThemeItem(
        val sequence: Int,
        val backgroundImagePath: String?
) {
    companion object : DiffUtil.ItemCallback<CategoryThemeItem>() {
        override fun areItemsTheSame(oldItem: CategoryThemeItem, newItem: CategoryThemeItem) = oldItem == newItem

        override fun areContentsTheSame(oldItem: CategoryThemeItem, newItem: CategoryThemeItem) =
                oldItem === newItem
    }
}
