package app.feed.shorts

import app.feed.model.FeedListItem
import co.dalleno.common.ui.widget.player.VideoPlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.awaitFirstOrDefault

fun ShortsItemProgressCoroutine(
    holder: HorizontalShortsItemViewHolder,
    item: FeedListItem.Shorts,
): suspend CoroutineScope.() -> Unit = {
    val progress = holder.binding.player.getProgress().awaitFirstOrDefault(VideoPlayerView.Progress())

    val receiver = holder.viewEventReceiver
    receiver.onShortsClicked(item.shorts, item.feedId, item.viewId, (progress.position / 1000).toInt(), holder.absoluteAdapterPosition)
}
