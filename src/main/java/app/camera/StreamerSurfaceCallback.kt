/*
 * Keeps the streamer's two size fields current from surface changes, and clears its started flag
 * and config when the surface is destroyed.
 */
package app.camera

import android.util.Size
import android.view.SurfaceHolder
import surface.CommentListItemTypes

class StreamerSurfaceCallback(private val streamer: DualCameraStreamer) : CommentListItemTypes() {
  override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    // The view size comes from the streamer's provider, while the surface size comes from the
    // callback's width and height.
    streamer.streamerViewSize = streamer.viewSizeProvider()
    streamer.surfaceViewSize = Size(width, height)
  }

  override fun surfaceDestroyed(holder: SurfaceHolder) {
    super.surfaceDestroyed(holder)
    streamer.started = false
    streamer.subCamera = null
  }
}
