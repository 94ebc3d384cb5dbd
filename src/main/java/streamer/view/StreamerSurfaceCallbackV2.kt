/*
 * Tracks the V2 view's surface size and tells its size listener only when the width or height
 * differs from the stored size.
 */
package streamer.view

import android.util.Log
import android.util.Size
import android.view.SurfaceHolder
import surface.SurfaceCallbackBase
import co.dalleno.android.streamer.view.GripRtmpStreamerViewV2

class StreamerSurfaceCallbackV2(
    @JvmField val streamerView: GripRtmpStreamerViewV2
) : SurfaceCallbackBase() {

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        Log.d("GripRtmpStreamerViewV2", "width : $width height : $height")
        if (streamerView.surfaceViewSize.width != width
            || streamerView.surfaceViewSize.height != height
        ) {
            // The size is stored before the listener runs, so the listener reads the new size from
            // the view as well.
            streamerView.surfaceViewSize = Size(width, height)
            streamerView.surfaceViewSizeListener?.invoke(streamerView.surfaceViewSize)
        }
    }
}
