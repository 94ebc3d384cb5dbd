/*
 * Function reference bound to a ConnectLiveReservationViewModel that turns a picked AM/PM flag,
 * hour and minute into 12-hour display text, stored as selectedTimeText in the Done state.
 */
package reservation.connect

import kotlin.jvm.functions.Function3
import co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import live.reservation.ReservationState
import show.grip.R

class SetTimeFunction(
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
), Function3<Boolean, Int, Int, Unit> {

    override fun invoke(isPm: Boolean, hour: Int, minute: Int) {

        val viewModel = receiver as ConnectLiveReservationViewModel
        val currentState = viewModel.mutableState.value as? ReservationState.Done ?: return

        // The label comes from the flag alone and is never derived from hour.
        val amPmText = viewModel.context.getString(if (isPm) R.string.text_pm else R.string.text_am)
        // Two-digit zero-padded minute, so 5 becomes 05.
        val minuteText = "%02d".format(minute)
        // 12-hour display: 0 becomes 12, hours outside 1..12 drop by 12
        val displayHour =
            if (hour == 0) {
                12
            } else if (1 > hour || hour >= 13) {
                // For example, 15 becomes 3 and 13 becomes 1.
                hour - 12
            } else {
                // Hours 1 through 12 stay as they are, so 12 shows as 12.
                hour
            }

        viewModel.mutableState.update {
            // With PM, hour 15 and minute 5, the text is the PM label, a space, then 3:05.
            currentState.copy(
                selectedTimeText = "$amPmText $displayHour:$minuteText"
            )
        }
    }
}
