package discover.callbacks

import kotlinx.coroutines.CoroutineScope
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

class ShowMarketingDialogCheck(
    val viewModel: DiscoverViewModel
) : suspend (CoroutineScope) -> Unit {
    // Sends the dialog event only when the home tab notification dialog should be shown
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is sent unless the use case says the dialog should show; the scope parameter is
        // unused.
        if (!viewModel.notificationDialogUseCases.getShowNotificationHomeTabDialog()) {
            return
        }
        viewModel.showMarketingDialogEvent.send(Unit)
    }
}
