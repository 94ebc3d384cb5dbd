/*
 * Forwards surface events to the attacher. Size changes refresh both stored sizes, and destruction
 * resets both loading flags without touching the encoder.
 */
package app.imagestream

import android.util.Size
import android.view.SurfaceHolder

class SurfaceCallback(private val attacher: RtmpMediaAttacherV2) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // The streamer size is pulled only here, so it updates only when the surface changes.
        attacher.streamerViewSize = attacher.streamerViewSizeProvider.invoke()
        attacher.surfaceViewSize = Size(width, height)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        attacher.imageLoading = false
        attacher.videoLoading = false
    }
}
