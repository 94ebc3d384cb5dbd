/*
 * Relays navigation: the enroll view model calls clearPendingNavigation through
 * NavigationListener, which fires navigationEvents, and the fragment observing them pops its back
 * stack.
 */
package show.grip.presentation.beltefen.enroll

import android.app.Application
import extensions.call
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.viewmodel2.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EnrollBelteFenNavigatorViewModel @Inject constructor(
    application: Application,
) : BaseViewModel(application), EnrollBelteFenViewModel.NavigationListener {
    val navigationEvents = livedata.SingleLiveEvent<Any?>()

    /**
     * Called through EnrollBelteFenViewModel.NavigationListener.
     */
    override fun clearPendingNavigation() {
        // Emits with no value; the observer acts on the emission alone.
        navigationEvents.call()
    }
}
