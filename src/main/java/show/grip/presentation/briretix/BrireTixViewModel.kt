package show.grip.presentation.briretix

import android.app.Application
import common.destroyEvents
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.viewmodel2.BaseViewModel

/**
 * Activity-scoped view model that relays the events of the [BrireTixFragment] screen.
 *
 * @property pendingEvents events observed by [BrireTixFragment].
 */
class BrireTixViewModel(application: Application) : BaseViewModel(application), BrireTixViewModel2.Navigator {

    val pendingEvents = ObservableValue<Any>()

    /**
     * Releases pending events when the activity scope ends, so none are delivered after clearing.
     */
    override fun onCleared3() {
        pendingEvents.destroyEvents()
    }

}
