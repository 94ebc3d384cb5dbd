/*
 * Builds a CoveredVideoPlayerView for AndroidView and hands it to configureVideoPlayer with the
 * constructor's settings and audio turned off. The cover image is loaded during that call, and
 * CoveredVideoPlayerUpdater later sets the playing state on the same view.
 */
package app.compose

import android.content.Context
import app.math.LogAccumulators
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView
import co.dalleno.common.ui.widget.player.VideoPlayerView

internal class CoveredVideoPlayerFactory(
    private val cacheable: Boolean,
    private val repeat: Boolean,
    private val resizeMode: VideoPlayerView.ResizeMode,
    private val videoUrl: String,
    private val autoPlayLogType: LogAccumulators.LogTarget?,
    private val coverUrl: String?
) : (Context) -> CoveredVideoPlayerView {

    override fun invoke(context: Context) = CoveredVideoPlayerView(context).also {
        configureVideoPlayer(
            view = it,
            audioEnabled = audioEnabled,
            cacheable = cacheable, repeat = repeat, resizeMode = resizeMode,
            videoUrl = videoUrl,
            coverUrl = coverUrl,
            autoPlayLogType = autoPlayLogType,
        )
    }

    /**
     * Audio stays off here, and CoveredVideoPlayerUpdater writes false again on every update, so
     * both values must change together.
     */
    private val audioEnabled = false
}
