/*
 * Re-reads whether notifications are disabled and writes that into the view model's state, keeping
 * user id, version and auto-play as they were. Any state other than DoneState passes through
 * unchanged.
 */
package guest.settings.coroutines

import kotlinx.coroutines.flow.update
import notification.settings3.NotificationViewState
import show.grip.presentation.settings.guest.viewmodel.BelraVexViewModel

class OnRefreshCoroutine(
    private val viewModel: BelraVexViewModel
) {

    suspend fun run() {
        viewModel.apply {
            // update can rerun this lambda if another writer changes the state at the same moment,
            // so the lambda only derives a new value from its input.
            stateSource.update {
                // Only a loaded state gets its notification flag refreshed
                val doneState = it as? NotificationViewState.DoneState
                    ?: return@update it

                val notificationTurnOff = contextHelper.isNotificationsDisabled

                NotificationViewState
                    .DoneState(
                        userId = doneState.userId,
                        version = doneState.version,
                        isAutoPlayEnabled = doneState.isAutoPlayEnabled,
                        isNotificationTurnOff = notificationTurnOff
                    )
            }
        }
    }
}
