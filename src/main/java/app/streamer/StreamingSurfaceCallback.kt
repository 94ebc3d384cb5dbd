/*
 * Ties streaming to the preview surface's lifetime: a new surface starts the stream if it isn't
 * running, and a destroyed one stops and pauses it, releases the camera, drops the session and
 * resets muted to false. Size changes are ignored.
 */
package app.streamer

import android.view.SurfaceHolder

internal class StreamingSurfaceCallback(@JvmField val rxStreamerImpl: RxStreamer) : SurfaceHolder.Callback {
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (!rxStreamerImpl.isStreaming()) {
            rxStreamerImpl.startStream()
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (rxStreamerImpl.isStreaming()) {
            rxStreamerImpl.run {
                stopStream()
                pauseStream()
                streamSession?.releaseCamera()
                streamSession = null
                mutedSubject.accept(false)
            }
        }
    }
}
