/*
 * Consumes every touch on the view. ACTION_UP only triggers performClick, and every other event
 * goes to the streamer, whose result is passed to the view's touch listener.
 */
package streamer.view

import android.view.MotionEvent
import android.view.View
import co.dalleno.android.streamer.view.GripRtmpStreamerView

class StreamerTouchListener(@JvmField val streamerView: GripRtmpStreamerView) :
    View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // A pointer-up action carries the pointer index in its bits, so it is sent to the streamer
        // branch.
        if (event.action == MotionEvent.ACTION_UP) {
            v.performClick()
        } else {
            streamerView.touchListener?.invoke(streamerView.streamer.onTouch(event))
        }
        return true
    }
}
