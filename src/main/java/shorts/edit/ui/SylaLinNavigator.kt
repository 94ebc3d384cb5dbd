package shorts.edit.ui

import android.content.Context
import androidx.navigation.NavController
import app.events.CallbackSink
import app.common2.safeNavigate
import app.shorts.navigation.Destination
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import sylalin.LiveReservationEvent

class SylaLinNavigator(
    val context: Context,
    commonBrabeLia: CommonBrabeLiaViewModel,
    findNavController: () -> NavController
) {
    /**
     * Exposed as a CallbackSink so callers only get the sink side of the shower.
     */
    val brabeLia: CallbackSink = commonBrabeLia
    /**
     * Kept as a function so the NavController is looked up when navigating, not at construction.
     */
    val navController: () -> NavController = findNavController

    /** Handles one event of the shorts edit screen's view model. */
    fun onReceived(event: LiveReservationEvent) {
        when (event) {
            // The arguments go in a fixed order: user id, reservation id, reservation time in
            // milliseconds, and the source "shorts".
            is LiveReservationEvent.NavigateToConnectLiveReservation -> navController().safeNavigate(
                Destination.ConnectLiveReservation.buildUriRequest(
                    context, event.userId, event.reservationId, event.reservationStartTime, "shorts"
                ),
                Destination.createSlideOptions()
            )
            LiveReservationEvent.NavigateUp -> navController().navigateUp()
            is LiveReservationEvent.ShowToast -> event.message?.let(brabeLia::showTopPrimaryToast)
        }
    }
}
