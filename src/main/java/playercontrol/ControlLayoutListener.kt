package playercontrol

import android.view.View
import app.player.control.ContentPlayerControlViewInitiator

/**
 * Reports the player controls' new size to the page's receiver whenever their layout changes size.
 */
class ControlLayoutListener(private val initiator: ContentPlayerControlViewInitiator) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val width = right - left
        val height = bottom - top
        if (width != oldRight - oldLeft || height != oldBottom - oldTop) {
            initiator.viewEventReceiver.onSizeChanged(width, height)
        }
    }
}
