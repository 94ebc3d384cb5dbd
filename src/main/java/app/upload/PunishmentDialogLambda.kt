package app.upload

import app.shorts.upload.ShortsNavigationEvent
import co.dalleno.shorts.ui.upload.viewmodel.ShortsUploadViewModel

/**
 * Sends the event that asks the screen to show the punishment dialog.
 */
class PunishmentDialogLambda(private val viewModel: ShortsUploadViewModel) {
    suspend fun invoke() {
        // send can suspend until the events channel has room to accept this event.
        viewModel.events.send(ShortsNavigationEvent.ShowPunishmentDialog)
    }
}
