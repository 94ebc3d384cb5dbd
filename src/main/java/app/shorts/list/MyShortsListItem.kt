/*
 * UI model for one of the user's own shorts, plus the DiffUtil rules a list uses to update it.
 */
package app.shorts.list

import androidx.recyclerview.widget.DiffUtil
import show.grip.domain.model.ResourceState
import shorts.usecase.ShortsKeyDomain

data class MyShortsListItem(
    val shortsId: String,
    val userId: String,
    val userName: String,
    val profileUrl: String,
    val title: String,
    val coverUrl: String,
    val playbackUrl: String?,
    val viewCount: Long,
    val createdAt: Long,
    val published: Boolean,
    val punished: Boolean,
    val resourceState: ResourceState
) {

    /**
     * Derived from shortsId and coverUrl at construction; it is outside the constructor, so
     * equality ignores it.
     */
    val thumbnail = ShortsKeyDomain(shortsId, coverUrl)

    class MyShortsListItemDiff : DiffUtil.ItemCallback<MyShortsListItem>() {
        override fun areContentsTheSame(oldItem: MyShortsListItem, newItem: MyShortsListItem): Boolean {
            // Data-class equality over all twelve constructor fields decides whether the row must
            // rebind.
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: MyShortsListItem, newItem: MyShortsListItem): Boolean {
            // Identity rests on shortsId alone, so a changed title or state updates the same row.
            return oldItem.shortsId == newItem.shortsId
        }
    }

    companion object {
        /**
         * One shared instance for adapters.
         */
        val DiffCallback = MyShortsListItemDiff()
    }
}
