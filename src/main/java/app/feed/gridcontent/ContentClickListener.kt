/*
 * Reports a tap on a feed content item together with how far its video has played. On each click
 * it launches in the holder's scope and suspends until the player's progress emits. It then turns
 * the position into whole seconds and passes them, with the holder's current adapter position, to
 * the holder's event receiver.
 */
package app.feed.gridcontent

import android.view.View
import app.binding8.ProductFullBinding
import app.domain.entry.ContentEntryDomain
import app.rx.convert.CoroutineAwaiter
import co.dalleno.common.ui.widget.player.VideoPlayerView
import kotlinx.coroutines.launch

class ContentClickListener(
    private val holder: ContentViewHolder,
    private val binding: ProductFullBinding,
    private val content: ContentEntryDomain,
    private val entryId: String,
    private val viewId: String
) : (View) -> Unit {

    override fun invoke(view: View) {
        holder.scope.launch {
            // Suspends until the player reports its progress, starting from an empty progress value
            val progress = CoroutineAwaiter.awaitFirst(binding.videoPlayer.progress, VideoPlayerView.PlayerProgress())
            // Integer division truncates, so a position of 65999 ms is reported as 65 seconds.
            val seconds = (progress.position / 1000).toInt()
            holder.viewEventReceiver.onContentClicked(
                content,
                entryId,
                viewId,
                seconds,
                holder.absoluteAdapterPosition,
                null
            )
        }
    }
}
