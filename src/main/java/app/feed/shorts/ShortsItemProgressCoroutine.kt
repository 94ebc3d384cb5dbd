/*
 * Builds a coroutine block that waits for the player's progress, falling back to a default
 * PlayerProgress, and then reports a shorts click with the position divided by 1000. For example,
 * 15750 becomes 15.
 */
package app.feed.shorts

import app.feed.model.FeedListItem
import co.dalleno.common.ui.widget.player.VideoPlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.awaitFirstOrDefault

fun ShortsItemProgressCoroutine(
    holder: ShortsViewHolder,
    item: FeedListItem.Shorts,
): suspend CoroutineScope.() -> Unit = {
    val progress = holder.binding.player.progress.awaitFirstOrDefault(VideoPlayerView.PlayerProgress())

    val receiver = holder.viewEventReceiver
    receiver.onShortsClicked(item.shorts, item.feedId, item.viewId, (progress.position / 1000).toInt(), holder.absoluteAdapterPosition)
}
