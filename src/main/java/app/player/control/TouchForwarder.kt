package app.player.control

import android.view.MotionEvent
import android.view.View

class TouchForwarder(private val host: ContentPlayerControlViewInitiator) : View.OnTouchListener {

  /**
   * Forwards every touch to the receiver and leaves handling to the view's other listeners.
   */
  override fun onTouch(v: View?, event: MotionEvent): Boolean {
    host.viewEventReceiver.onTouchEvent(event)

    // Returns false so the touch event is not consumed here.
    return false
  }
}
