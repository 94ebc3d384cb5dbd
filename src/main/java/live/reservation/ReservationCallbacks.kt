/*
 * Groups four handler functions into one object passed as a single argument.
 */
package live.reservation

class ReservationCallbacks(
    val onBackButtonClicked: () -> Unit,
    val onTimeSelected: (Boolean, Int, Int) -> Unit,
    val onLiveReservationSelected: (String?, Long) -> Unit,
    val onConfirmButtonClicked: (String?, Long?) -> Unit
)
