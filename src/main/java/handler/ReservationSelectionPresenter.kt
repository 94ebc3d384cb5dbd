package handler

import android.content.Context
import androidx.navigation.NavController
import app.binding7.ListScreenBinding
import selection.ReservationSelectionActions

/**
 * The reservation selection screen's clicks: back leaves through the navigation host, the rest go
 * to the view model. The providers are read on each call, so a recreated view is always the one used.
 */
class ReservationSelectionPresenter(
    val contextProvider: () -> Context,
    val hostProvider: () -> NavController,
    val bindingProvider: () -> ListScreenBinding,
    private val actions: ReservationSelectionActions,
) {
    fun onBackClick() {
        hostProvider().navigateUp()
    }

    fun onAddClick() = actions.onTopAddClicked()

    fun onCreateReservationClick() = actions.onCreateScheduleClicked()

    fun onConfirmClick() = actions.onSelectionConfirmed()

    /** A tap on a schedule row toggles its selection. */
    fun processUiEvent(reservationId: String) = actions.toggleReservation(reservationId)
}
