/*
 * Turns touch gestures on the page into single-tap and double-tap events on the holder's view
 * model.
 */
package calvarix

import android.view.GestureDetector
import android.view.MotionEvent

class GestureListener(
    val target: CalvaRixHolder,
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true claims the down event; without it, GestureDetector would not report the taps
     * that follow.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        target.eventReceiver.onDoubleTapped()
        return super.onDoubleTap(e)
    }

    /**
     * A single tap is confirmed only after the double-tap timeout passes with no second tap, so
     * one gesture never fires both events.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        target.eventReceiver.onSingleTapped()
        return super.onSingleTapConfirmed(e)
    }
}
