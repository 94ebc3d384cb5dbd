/*
 * Player listener tied to one SurfaceFilterRender. It hands each playback error to that render's
 * onPlayerErrorListener callback, while video and surface size changes are only logged under one
 * shared tag and change nothing in rendering.
 */
package app.render.image

import android.util.Log
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

class SurfaceFilterRenderListener(
    private val renderer: VideoAttachmentFilterRender.SurfaceFilterRender,
) : Player.Listener {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        Log.d(
            "SurfaceFilterRenderImpl",
            "onVideoSizeChanged : ${videoSize.width}, ${videoSize.height}, ${videoSize.unappliedRotationDegrees}, ${videoSize.pixelWidthHeightRatio}"
        )
    }

    override fun onPlayerError(error: PlaybackException) {
        renderer.onPlayerErrorListener(error)
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        Log.d("SurfaceFilterRenderImpl", "onSurfaceSizeChanged : $width, $height")
    }
}
