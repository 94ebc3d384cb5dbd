package show.grip.presentation.briretix

import android.app.Application
import livedata.SingleLiveEvent
import app.viewmodel2.BaseViewModel

/**
 * Activity-scoped view model that relays the events of the [BrireTixFragment] screen.
 *
 * @property pendingEvents events observed by [BrireTixFragment].
 */
class BrireTixViewModel(application: Application) : BaseViewModel(application), BrireTixViewModel2.Navigator {

    // One-off: a close handled once must not close the screen again on its next visit.
    val pendingEvents = SingleLiveEvent<Any?>()

    /**
     * The form asks to close: posts the event the fragment leaves the screen on.
     */
    override fun close() {
        pendingEvents.postValue(null)
    }

}
