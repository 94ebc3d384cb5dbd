/*
 * Forwards each video size change as a VideoSize of width and height into the PlayerState's
 * videoSizes, ignoring rotation and pixel ratio.
 */
package co.dalleno.common.ui.widget

import app.rtmp.PlayerState
import gb0.j_2
import model.VideoSize

internal class VideoSizeListener(private val player: PlayerState) : j_2 {
    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        player.videoSizes.onNext(VideoSize(width, height))
    }
}
