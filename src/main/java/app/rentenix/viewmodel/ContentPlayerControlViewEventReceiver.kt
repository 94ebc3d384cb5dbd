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
}
