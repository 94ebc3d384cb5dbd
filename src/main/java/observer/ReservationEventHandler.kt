/*
 * Turns each reservation selection event into one action on the navigation host: going up, opening
 * reservation creation with slide animations, or a short toast, which is skipped when its message
 * is null.
 */
package observer

import android.widget.Toast
import androidx.navigation.NavController
import app.common2.safeNavigate
import app.reservation.NavigationEvent
import app.shorts.navigation.Destination

/** Carries out the reservation selection screen's one-off events through the navigation host. */
class ReservationEventHandler(private val hostProvider: () -> NavController) {
    fun onChanged(event: NavigationEvent) {
        // Fetched again for every event, so the controller current at that moment is used.
        val host = hostProvider()
        when (event) {
            NavigationEvent.NavigationUp -> host.navigateUp()
            is NavigationEvent.NavigateCreateReservation -> host.safeNavigate(
                Destination.CreateReservation.buildUriRequest(host.context), Destination.createSlideOptions()
            )
            is NavigationEvent.ShowToast -> event.message?.let { Toast.makeText(host.context, it, Toast.LENGTH_SHORT).show() }
        }
    }
}
