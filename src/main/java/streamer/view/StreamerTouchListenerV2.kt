/*
 * Consumes every touch on the V2 view. ACTION_UP only triggers performClick, and every other event
 * goes to the streamer, whose result is passed to the view's zoom listener.
 */
package streamer.view

import android.view.MotionEvent
import android.view.View
import co.dalleno.android.streamer.view.GripRtmpStreamerViewV2

class StreamerTouchListenerV2(@JvmField val streamerView: GripRtmpStreamerViewV2) :
    View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // A pointer-up action carries the pointer index in its bits, so it is sent to the streamer
        // branch.
        if (event.action == MotionEvent.ACTION_UP) {
            v.performClick()
        } else {
            streamerView.zoomListener?.invoke(streamerView.streamer.onTouch(event))
        }
        return true
    }
}
