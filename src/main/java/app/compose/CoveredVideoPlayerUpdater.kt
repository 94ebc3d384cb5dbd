/*
 * On each AndroidView update, applies the current playing state to the covered player. While
 * playing, it sets the one video URL and playWhenReady; otherwise it sets an empty URL list.
 */
package app.compose

import androidx.compose.runtime.State
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView

internal class CoveredVideoPlayerUpdater(
    private val videoUrl: String,
    private val playing: State<Boolean>
) : (CoveredVideoPlayerView) -> Unit {

    override fun invoke(view: CoveredVideoPlayerView) {
        // Reading the State inside the update block makes AndroidView run it again whenever
        // playing changes.
        val resumed = playing.value
        view.apply {
            audioEnabled = this@CoveredVideoPlayerUpdater.audioEnabled
            videoUrls = if (resumed) listOf(videoUrl) else emptyList()
            playWhenReady = resumed
        }
    }

    private val audioEnabled = false
}
