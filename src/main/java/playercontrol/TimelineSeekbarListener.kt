/*
 * Forwards the timeline seek bar's callbacks to the view event receiver and drops the seek bar
 * argument. The receiver is read from the initiator on each call.
 */
package playercontrol

import app.player.control.ContentPlayerControlViewInitiator
import co.dalleno.common.ui.widget.timeline.TimelineSeekBar
import timelinelistener.TimelineSeekBarChangeListener

/**
 * Passes the timeline seek bar's progress and drag events on to the page's receiver.
 */
class TimelineSeekbarListener(private val initiator: ContentPlayerControlViewInitiator) : TimelineSeekBarChangeListener {

    override fun onProgressChanged(seekBar: TimelineSeekBar, progress: Int, fromUser: Boolean) {
        // fromUser lets the receiver tell drags apart from programmatic progress updates.
        initiator.viewEventReceiver.onProgressChanged(progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: TimelineSeekBar) {
        initiator.viewEventReceiver.onStartTrackingTouch()
    }

    override fun onStopTrackingTouch(seekBar: TimelineSeekBar) {
        initiator.viewEventReceiver.onStopTrackingTouch()
    }
}
