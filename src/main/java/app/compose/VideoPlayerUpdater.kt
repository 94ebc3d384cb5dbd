/*
 * On each AndroidView update, applies the current playing state to the plain player with audio
 * kept on. While playing, it sets the one URL and playWhenReady; otherwise it sets an empty URL
 * list and playWhenReady false.
 */
package app.compose

import androidx.compose.runtime.State
import co.dalleno.common.ui.widget.player.VideoPlayerView

internal class VideoPlayerUpdater(
    private val videoUrl: String,
    private val playing: State<Boolean>
) : (VideoPlayerView) -> Unit {

    override fun invoke(view: VideoPlayerView) {
        val resumed = playing.value
        view.apply {
            audioEnabled = this@VideoPlayerUpdater.audioEnabled
            videoUrls = if (resumed) listOf(videoUrl) else emptyList()
            playWhenReady = resumed
        }
    }

    private val audioEnabled = true
}
