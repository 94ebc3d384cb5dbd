/*
 * Starts and stops a secondary camera drawn into an OpenGlView, under this instance's lock.
 * startSubCamera stores the config and passes the renderer to openGlView.a. stopSubCamera passes
 * the renderer to openGlView.c and stops the camera source. The renderer reads streamerViewSize
 * and surfaceViewSize through property references, so it sees the values that
 * StreamerSurfaceCallback writes.
 */
package app.camera

import android.util.Size
import app.dispatch2.DispatchingLambda
import app.render.shader.CameraPreviewRenderer
import co.dalleno.rtmp.rtplibraryV2.view.OpenGlView

class DualCameraStreamer(val openGlView: OpenGlView, getStreamerViewSize: () -> Size) {
  val viewSizeProvider: () -> Size = getStreamerViewSize
  var streamerViewSize = Size(0, 0)
  var surfaceViewSize = Size(0, 0)
  var subCamera: DualCameraConfig? = null
  var started = false
  private val sizeTracker = CameraPreviewRenderer(
    this::streamerViewSize,
    this::surfaceViewSize,
    DispatchingLambda(this, 11)
  )

  init {
    openGlView.getHolder().addCallback(StreamerSurfaceCallback(this))
  }

  fun startSubCamera(config: DualCameraConfig) {
    synchronized(this) {
      // A second start while already started is ignored, and the first config stays in place.
      if (!started) {
        started = true
        subCamera = config
        openGlView.a(sizeTracker)
      }
    }
  }

  fun stopSubCamera() {
    synchronized(this) {
      if (started || subCamera != null) {
        started = false
        openGlView.c(sizeTracker)
        subCamera?.cameraSource?.setRunning(false)
        subCamera = null
      }
    }
  }
}
