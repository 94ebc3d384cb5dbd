/*
 * Builds a plain VideoPlayerView for AndroidView and passes it to configureVideoPlayer with the
 * caller's URL, log target and callbacks. The remaining settings are fixed: audio on, no caching,
 * repeating playback and center-crop. No cover URL is passed, and the cover step applies only to
 * the covered view.
 */
package app.compose

import android.content.Context
import app.math.LogAccumulators
import co.dalleno.common.ui.widget.player.VideoPlayerView

internal class VideoPlayerFactory(
    private val videoUrl: String,
    private val autoPlayLogType: LogAccumulators.LogTarget?,
    private val onProgressChanged: ((Any?) -> Unit)?,
    private val onPlayerReady: ((Any?) -> Unit)?
) : (Context) -> VideoPlayerView {

    override fun invoke(context: Context) = VideoPlayerView(context).also {
        configureVideoPlayer(
            view = it,
            audioEnabled = audioEnabled,
            cacheable = cacheable, repeat = repeat, resizeMode = resizeMode,
            videoUrl = videoUrl,
            autoPlayLogType = autoPlayLogType,
            onProgressChanged = onProgressChanged,
            onPlayerReady = onPlayerReady,
        )
    }

    /**
     * VideoPlayerUpdater reapplies its own true value on every update, so the two must be kept
     * equal.
     */
    private val audioEnabled = true

    private val cacheable = false

    private val repeat = true

    private val resizeMode = VideoPlayerView.ResizeMode.CENTER_CROP
}
