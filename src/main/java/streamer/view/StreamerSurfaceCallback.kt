/*
 * Reports surface size changes from a SurfaceHolder to the view and keeps the last size on the
 * view; surface creation and destruction are ignored.
 */
package streamer.view

import android.util.Log
import android.util.Size
import android.view.SurfaceHolder
import co.dalleno.android.streamer.view.GripRtmpStreamerView

class StreamerSurfaceCallback(@JvmField val streamerView: GripRtmpStreamerView) :
    SurfaceHolder.Callback {

    override fun surfaceCreated(holder: SurfaceHolder) {
        // doNothing
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        Log.d("RtmpStreamingView", "width : $width height : $height")
        // Only a real change is stored and reported: two 1080x1920 calls in a row fire the
        // listener once.
        if (streamerView.surfaceViewSize.width != width ||
            streamerView.surfaceViewSize.height != height) {
            streamerView.surfaceViewSize = Size(width, height)
            streamerView.surfaceViewSizeListener?.invoke(streamerView.surfaceViewSize)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // doNothing
    }
}
