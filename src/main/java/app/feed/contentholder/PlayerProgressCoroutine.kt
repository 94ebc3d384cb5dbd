/*
 * Reports a click on a feed content item together with how far its video has played. run suspends
 * until the holder's player emits a progress value, converts that position from milliseconds to
 * seconds and forwards it with the item's identifiers and the holder's adapter position to the
 * holder's event receiver.
 */
package app.feed.contentholder

import app.binding8.ProductDetailsBinding
import app.domain.entry.FeedEntryDomain
import co.dalleno.common.ui.widget.player.VideoPlayerView
import kotlinx.coroutines.rx3.awaitFirstOrDefault

class PlayerProgressCoroutine(
    private val binding: ProductDetailsBinding,
    private val viewHolder: StreamViewHolder,
    private val item: FeedEntryDomain.FeedContentEntryDomain
) {
    suspend fun run() {
        // Suspends until the progress stream's first emission; if the stream completes without
        // emitting, a default PlayerProgress is used instead of throwing.
        val playerProgress = binding.videoPlayer.progress.awaitFirstOrDefault(VideoPlayerView.PlayerProgress())

        // milliseconds to seconds
        val progress = playerProgress.position / 1000

        // The final argument is always passed as null from this path.
        viewHolder.viewEventReceiver.onContentClicked(
            item.feed, item.feedId, item.viewId, progress.toInt(), viewHolder.absoluteAdapterPosition, null
        )

    }
}
