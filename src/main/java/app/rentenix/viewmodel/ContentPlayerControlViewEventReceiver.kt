package app.rentenix.viewmodel

import android.view.MotionEvent

/**
 * What the content player's controls report to the page's view model
 * (RenteNixViewModel.ContentPlayerControlViewEventReceiverImpl in the first build): the
 * ContentPlayerControlViewInitiator holds it, and its listeners forward the controls' view events.
 * Only the events its built callers send stand here.
 */
interface ContentPlayerControlViewEventReceiver {
    /** A touch on the seek bar; TouchForwarder passes it on and leaves it unconsumed. */
    fun onTouchEvent(event: MotionEvent)

    // The controls' clicks (RenteNixInflateListener via ContentPlayerControlViewInitiator).
    fun onPlayClicked()

    fun onPauseClicked()

    fun onPlaybackSpeedClicked()

    fun onTimelinePartClicked()

    fun onTooltipClicked()

    /** The controls' size after a layout change (playercontrol.ControlLayoutListener). */
    fun onSizeChanged(width: Int, height: Int)

    /** The seek bar's width after a layout change (playercontrol.SeekBarLayoutListener). */
    fun onSeekBarWidthChanged(width: Int)

    /** The timeline seek bar's events (playercontrol.TimelineSeekbarListener); fromUser for drags. */
    fun onProgressChanged(progress: Int, fromUser: Boolean)

    fun onStartTrackingTouch()

    fun onStopTrackingTouch()
}
