package playercontrol

import android.view.View
import app.player.control.ContentPlayerControlViewInitiator

/**
 * Reports the seek bar's new width to the page's receiver whenever its layout changes width.
 */
class SeekBarLayoutListener(private val initiator: ContentPlayerControlViewInitiator) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val width = right - left
        if (width != oldRight - oldLeft) {
            initiator.viewEventReceiver.onSeekBarWidthChanged(width)
        }
    }
}
