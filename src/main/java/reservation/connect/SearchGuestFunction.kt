/*
 * Function reference bound to a ConnectLiveReservationViewModel: given a reservation id and a
 * time, it looks up that reservation in the Done state and emits a NavigateUp effect carrying the
 * chosen reservation, or null when nothing was chosen.
 */
package reservation.connect

import kotlin.jvm.functions.Function2
import co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import live.reservation.ConnectLiveReservation
import live.reservation.ReservationEffect
import live.reservation.ReservationState

class SearchGuestFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function2<String?, Long?, Unit> {

    override fun invoke(
        reservationId: String?,
        timeMillis: Long?
    ) {

        // A bound receiver of any other type throws ClassCastException here.
        val viewModel = receiver as ConnectLiveReservationViewModel
        // Outside the Done state the call returns without emitting anything.
        val currentState = viewModel.mutableState.value as? ReservationState.Done ?: return

        val reservation = currentState.reservations.find { it.reservationId == reservationId }
        // A matching reservation always supplies the time, even when it has none
        val scheduledAt = if (reservation != null) reservation.scheduledAt else timeMillis

        viewModel.mutableEvents.tryEmit(
            ReservationEffect.NavigateUp(

                if (reservationId.isNullOrBlank().not() || scheduledAt != 0L)
                    ConnectLiveReservation(
                        reservationId.isNullOrBlank(),
                        reservationId,
                        scheduledAt
                    )

                else null
            )
        )
    }
}
