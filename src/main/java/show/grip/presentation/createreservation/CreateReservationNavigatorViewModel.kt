package show.grip.presentation.createreservation

import android.app.Application
import extensions.call
import livedata.SingleLiveEvent as ObservableValue
import app.nav.productselection.ProductSelectionNavDestFragmentArgs
import show.grip.domain.model.Reservation
import app.viewmodel2.BaseViewModel

/**
 * Activity-scoped, so events posted here reach whichever fragment in the activity is observing
 * them.
 */
class CreateReservationNavigatorViewModel(application: Application) :
    BaseViewModel(application),
    CreateReservationViewModel.CreateReservationNavigator {
    private val _reservationEvents = ObservableValue<Reservation>()
    val reservationEvents: ObservableValue<Reservation> = _reservationEvents

    private val _closeEvents = ObservableValue<Any?>()
    val closeEvents: ObservableValue<Any?> = _closeEvents

    private val _productPickEvents = ObservableValue<ProductSelectionNavDestFragmentArgs>()
    val productPickEvents: ObservableValue<ProductSelectionNavDestFragmentArgs> = _productPickEvents

    override fun navigateBack() {
        _closeEvents.call()
    }

    /**
     * postValue delivers on the main thread, so this may be called from any thread; a null
     * reservation is passed through as is.
     */
    override fun navigateToReservation(reservation: Reservation?) {
        _reservationEvents.postValue(reservation)
    }

    /**
     * Posts a product selection request carrying the given ids, which the fragment turns into
     * navigation (navId -1: the picked ids come back through the shared product selection view model).
     */
    override fun navigateToProductSelection(ids: Array<String>) {
        _productPickEvents.postValue(
            ProductSelectionNavDestFragmentArgs(
                ids
            )
        )
    }
}
