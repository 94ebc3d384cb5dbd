package show.grip.presentation.briretix

import android.app.Application
import app.common2.postNullValue as destroyEvents
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.viewmodel2.BaseViewModel

/**
 * Activity-scoped view model that relays the events of the [BrireTixFragment] screen.
 *
 * @property pendingEvents events observed by [BrireTixFragment].
 */
class BrireTixViewModel(application: Application) : BaseViewModel(application), BrireTixViewModel2.Navigator {

    val pendingEvents = ObservableValue<Any?>()

    /**
     * The form asks to close: posts the event the fragment leaves the screen on.
     */
    override fun close() {
        pendingEvents.destroyEvents()
    }

}
