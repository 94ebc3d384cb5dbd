/*
 * Sets how the VideoPlayerView's playerView scales video from a size and ResizeOption pair. AUTO
 * and ASPECT_FIT compute a fit-or-zoom choice from aspect ratios, CUSTOM delegates to
 * applySizeMode, and FIT and ZOOM are applied directly.
 */
package co.dalleno.common.ui.widget

import android.content.Context
import co.dalleno.common.ui.widget.VideoPlayerView.ResizeOption
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import model.VideoSize

internal class ResizeModeUpdater(
    private val context: Context,
    private val view: VideoPlayerView
) : (Pair<VideoSize, ResizeOption>) -> Unit {
    override fun invoke(sizeWithOption: Pair<VideoSize, ResizeOption>) {
        val videoSize = sizeWithOption.first
        val resizeOption = sizeWithOption.second
        when (resizeOption) {
            ResizeOption.AUTO, ResizeOption.ASPECT_FIT -> {
                val displayMetrics = context.resources.displayMetrics
                // This is float division, so a zero height gives Infinity, which passes the check
                // below and picks FIT. A 0/0 size gives NaN, which fails the comparison and leaves
                // the result to the device ratio.
                val videoAspectRatio = videoSize.width.toFloat() / videoSize.height.toFloat()
                val deviceAspectRatio = displayMetrics.widthPixels.toFloat() / displayMetrics.heightPixels.toFloat()

                // Fit when either the video or the screen is wider than 0.6, otherwise zoom to fill
                val resizeMode = if (videoAspectRatio > 0.6 || deviceAspectRatio > 0.6) {
                    AspectRatioFrameLayout.RESIZE_MODE_FIT
                } else {
                    AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                }
                view.binding.playerView.resizeMode = resizeMode
            }
            ResizeOption.CUSTOM -> view.applySizeMode(videoSize)
            ResizeOption.FIT -> view.binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            ResizeOption.ZOOM -> view.binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            else -> view.binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }
}
