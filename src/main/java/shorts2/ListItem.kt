/*
 * Models the rows of a shorts list, a count row and shorts rows, and supplies a DiffUtil callback
 * that only matches rows of the same kind.
 */
package shorts2

import androidx.recyclerview.widget.DiffUtil
import app.shorts.domain.TagShortsProductDomain

sealed interface ListItem {
    /**
     * Row kind code, defaulting to 1 for counts and 2 for shorts.
     */
    val code: Int

    data class ShortsItem(
        val shortsId: String,
        val title: String,
        val coverUrl: String,
        val playbackUrl: String,
        val product: TagShortsProductDomain?,
        val userName: String,
        val profileUrl: String,
        val autoPlayEnabled: Boolean,
        override val code: Int = 2,
    ) : ListItem

    data class CountItem(
        val count: Long,
        override val code: Int = 1,
    ) : ListItem

    companion object {
        /**
         * Rows of different kinds never match, so swapping a count row for a shorts row counts as
         * a removal plus an insertion.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(
                oldItem: ListItem,
                newItem: ListItem
            ): Boolean {
                return when {
                    // A count row's identity is its value, so a change from 5 to 6 is seen as a
                    // different item rather than a content update.
                    oldItem is CountItem && newItem is CountItem -> {
                        oldItem.count == newItem.count
                    }
                    oldItem is ShortsItem && newItem is ShortsItem -> {
                        oldItem.shortsId == newItem.shortsId
                    }
                    else -> false
                }
            }

            override fun areContentsTheSame(
                oldItem: ListItem,
                newItem: ListItem
            ): Boolean {
                return when {
                    oldItem is CountItem && newItem is CountItem -> {
                        oldItem == newItem
                    }
                    oldItem is ShortsItem && newItem is ShortsItem -> {
                        // Data-class equality compares every field, so any change, even
                        // autoPlayEnabled alone, triggers a rebind.
                        oldItem == newItem
                    }
                    else -> false
                }
            }

        }
    }
}
