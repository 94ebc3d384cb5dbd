package shorts.upload

import android.content.Context
import androidx.navigation.NavController
import app.common2.safeNavigate
import app.shorts.navigation.Destination
import app.shorts.upload.ShortsNavigationEvent
import co.dalleno.punishment.ui.fragment.PunishmentDialogFragment
import show.grip.R
import dialog.DialogShower
import app.events.CallbackSink
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

class ShortsUploadDependencies(
    context: Context,
    commonBrabeLia: CommonBrabeLiaViewModel,
    dialogShower: DialogShower,
    findNavController: () -> NavController,
) {
    val context: Context = context
    val brabeLia: CallbackSink = commonBrabeLia
    val dialogShower: DialogShower = dialogShower
    val navController: () -> NavController = findNavController

    /** Handles one event of the upload view model (the body R8 ShortsUploadEventDispatcher 0 keeps). */
    fun onReceived(event: ShortsNavigationEvent) {
        when (event) {
            // The arguments go in a fixed order: user id, reservation id, reservation time in milliseconds, the source "shorts".
            is ShortsNavigationEvent.NavigateToConnectLiveReservation -> navController().safeNavigate(
                Destination.ConnectLiveReservation.buildUriRequest(context, event.userId, event.reservationId, event.reservationTimeMillis, "shorts"),
                Destination.createSlideOptions(),
            )
            is ShortsNavigationEvent.ShowToast -> brabeLia.showTopPrimaryToast(event.message)
            ShortsNavigationEvent.ShowPunishmentDialog -> PunishmentDialogFragment().show(dialogShower.fragmentManager, null)
            ShortsNavigationEvent.ShowInvalidDurationDialog -> dialogShower.showMessage(R.string.shorts_upload_invalid_duration)
            ShortsNavigationEvent.ShowInvalidResolutionDialog -> dialogShower.showMessage(R.string.shorts_upload_invalid_resolution)
            ShortsNavigationEvent.ShowExceedMediaSizeDialog -> dialogShower.showMessage(R.string.shorts_upload_exceed_size)
            is ShortsNavigationEvent.ShowInvalidRatioDialog -> dialogShower.showInvalidRatio(event.uri)
            ShortsNavigationEvent.NavigateUp -> navController().navigateUp()
            // Back to the graph's start destination, which stays (not inclusive): the upload goes on in its worker.
            ShortsNavigationEvent.NavigateBackToStart -> navController().popBackStack(navController().graph.startDestinationId, false)
        }
    }
}
