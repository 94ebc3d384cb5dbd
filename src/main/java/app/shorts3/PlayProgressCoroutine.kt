/*
 * Suspends until the video player yields a progress value, then reports it to the holder's event
 * receiver with the entry's feed ids and the holder's current adapter position.
 */
package app.shorts3

import app.binding8.ProductVideoBinding
import app.domain.entry.FeedEntryDomain.FeedShortsEntryDomain
import co.dalleno.common.ui.widget.player.VideoPlayerView
import kotlinx.coroutines.rx3.awaitFirstOrDefault

internal suspend fun playProgressCoroutine(feed_layout: ProductVideoBinding, shortsViewHolder: ShortsViewHolder, shortsEntry: FeedShortsEntryDomain) {
    val progress = feed_layout.videoPlayer.progress.awaitFirstOrDefault(VideoPlayerView.PlayerProgress())

    // Integer division truncates toward zero, so a position of 12999 reports 12.
    val time: Int = (progress.position / 1000).toInt()
    val adapterPosition = shortsViewHolder.absoluteAdapterPosition
    shortsViewHolder.viewEventReceiver.onShortsProgress(
        userView = shortsEntry.feed,
        feedId = shortsEntry.feedId,
        feedViewId = shortsEntry.viewId,
        time = time,
        position = adapterPosition,
    )
}
