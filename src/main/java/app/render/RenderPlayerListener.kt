/*
 * Logs the player's video-size and surface-size callbacks and hands player errors to the
 * VideoSurfaceFilterRender that created it, which registers one of these on every player it
 * builds.
 */
package app.render

import K2.A_2
import K2.L_2
import K2.y_2
import android.util.Log

class RenderPlayerListener (private val renderer: VideoSurfaceFilterRender) : A_2.c_2 {
    override fun c(videoSize: L_2) {
        Log.d(TAG, "onVideoSizeChanged : " + videoSize.a + ", " +
                videoSize.b + ", " + videoSize.c + ", " + videoSize.d)
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        Log.d(TAG, "onSurfaceSizeChanged : $width, $height")
    }

    override fun f(error: y_2) {
        // Errors are not handled here; they reach the renderer's onPlayerErrorListener callback.
        renderer.onPlayerErrorListener(error)
    }

    companion object {
        const val TAG = "SurfaceFilterRenderImpl"
    }
}
