/*
 * UI model for another user's short, without the publish, punish and resource-state fields, and
 * with the same diff rules.
 */
package app.shorts.list

import androidx.recyclerview.widget.DiffUtil
import shorts.usecase.ShortsKeyDomain

data class YourShortsListItem(
    val shortsId: String,
    val userId: String,
    val userName: String,
    val profileUrl: String,
    val title: String,
    val coverUrl: String,
    val playbackUrl: String?,
    val viewCount: Long,
    val createdAt: Long
) {

    val thumbnail = ShortsKeyDomain(shortsId, coverUrl)

    class YourShortsListItemDiff : DiffUtil.ItemCallback<YourShortsListItem>() {
        override fun areContentsTheSame(oldItem: YourShortsListItem, newItem: YourShortsListItem): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: YourShortsListItem, newItem: YourShortsListItem): Boolean {
            // Rows match by shortsId; areContentsTheSame then compares all nine constructor
            // fields.
            return oldItem.shortsId == newItem.shortsId
        }
    }

    companion object {
        val DiffCallback = YourShortsListItemDiff()
    }
}
