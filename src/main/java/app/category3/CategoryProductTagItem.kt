/*
 * A product tag row with an optional icon path and size that also serves as its DiffUtil callback:
 * items match when all six fields are equal, and contents match only for the identical instance.
 */
package app.category3

import androidx.recyclerview.widget.DiffUtil

data class CategoryProductTagItem(
        val tagSeq: Int,
        val tagName: String,
        val iconPath: String?,
        val imageWidth: Int?,
        val imageHeight: Int?,
        val isLive: Boolean
) {
    companion object : DiffUtil.ItemCallback<CategoryProductTagItem>() {
        override fun areItemsTheSame(oldItem: CategoryProductTagItem, newItem: CategoryProductTagItem) = oldItem == newItem

        override fun areContentsTheSame(oldItem: CategoryProductTagItem, newItem: CategoryProductTagItem) =
                oldItem === newItem
    }
}
