/*
 * Turns a tag-search short into an immutable list row and supplies the DiffUtil item callback used
 * to diff those rows. The current auto-play setting is copied into each row when the row is built.
 */
package app.shorts.tag

import androidx.recyclerview.widget.DiffUtil
import app.shorts.domain.TagShortsDomain
import app.shorts.domain.TagShortsProductDomain

data class TagShortsListItem(
    val shortsId: String,
    val title: String,
    val coverUrl: String,
    val playbackUrl: String,
    val product: TagShortsProductDomain?,
    val userName: String,
    val profileUrl: String,
    val autoPlayEnabled: Boolean
) {
    class TagShortsListItemDiffCallback : DiffUtil.ItemCallback<TagShortsListItem>() {
        /**
         * Two rows count as the same item when their shortsId matches, even if their other fields
         * changed.
         */
        override fun areItemsTheSame(oldItem: TagShortsListItem, newItem: TagShortsListItem): Boolean =
            oldItem.shortsId == newItem.shortsId

        /**
         * Uses data-class equality over all eight fields, so a change in autoPlayEnabled alone
         * marks a row as changed.
         */
        override fun areContentsTheSame(oldItem: TagShortsListItem, newItem: TagShortsListItem): Boolean =
            oldItem == newItem
    }

    companion object {
        /**
         * A single shared instance is enough, because the callback holds no state.
         */
        val ITEM_CALLBACK = TagShortsListItemDiffCallback()

        /** One list row of [domain]; [autoPlayEnabled] is the current auto-play setting. */
        fun from(domain: TagShortsDomain, autoPlayEnabled: Boolean) = TagShortsListItem(
            domain.shortsId,
            domain.title,
            domain.coverUrl,
            domain.playbackUrl,
            domain.product,
            domain.userName,
            domain.profileUrl,
            autoPlayEnabled
        )
    }
}
