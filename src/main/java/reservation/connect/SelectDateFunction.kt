/*
 * Function reference bound to a ConnectLiveReservationViewModel that toggles the selected
 * reservation and its date inside the Done state.
 */
package reservation.connect

import kotlin.jvm.functions.Function2
import co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import live.reservation.ReservationState

class SelectDateFunction(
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
), Function2<String?, Long, Unit> {

    override fun invoke(
        reservationId: String?,
        timeMillis: Long
    ) {

        val viewModel = receiver as ConnectLiveReservationViewModel
        // Does nothing unless the state is Done.
        val currentState = viewModel.mutableState.value as? ReservationState.Done ?: return

        viewModel.mutableState.update {
            // Choosing the id that is already selected clears both fields to null, and any other
            // id sets both; for example, with B selected, invoke(B, 1000) clears them, while
            // invoke(C, 1000) sets date 1000 and id C. The copy starts from the state read above,
            // not from the lambda's argument.
            currentState.copy(
                selectedDateMillis =
                    if (reservationId != currentState.selectedReservationId)
                        timeMillis

                    else null,

                selectedReservationId =
                    if (reservationId != currentState.selectedReservationId)
                        reservationId

                    else null
            )
        }
    }
}
