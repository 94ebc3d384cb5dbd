/*
 * Turns an (auto-play, label) pair into a DoneState, using the label as user id, the version fixed
 * at construction and a fresh notifications-disabled reading.
 */
package guest.settings.coroutines

import kotlinx.coroutines.flow.update
import notification.settings3.NotificationViewState
import show.grip.presentation.settings.guest.viewmodel.BelraVexViewModel

class SaveSettingsCoroutine(
    private val viewModel: BelraVexViewModel,
    private val version: String
) {

    suspend fun run(
        pair: Pair<Boolean, String>
    ) {
        // first is the auto-play flag, second the label stored as userId.
        val (autoPlayEnabled, label) = pair

         // The previous state is ignored and replaced, whatever its type.
         viewModel.stateSource.update {
             val notificationTurnOff = viewModel.contextHelper.isNotificationsDisabled

             NotificationViewState
                 .DoneState(
                     userId = label,
                     version = version,
                     isAutoPlayEnabled = autoPlayEnabled,
                     isNotificationTurnOff = notificationTurnOff
                 )
        }
    }
}
