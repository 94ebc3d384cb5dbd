/*
 * Collects the combined notification settings into the view model's state. Each emission replaces
 * the state with a Done value that pairs those settings with the awaited user type.
 */
package app.notification.settings

import co.dalleno.notification.ui.settings.user.viewmodel.NotificationSettingsViewModel
import kotlinx.coroutines.flow.FlowCollector
import notification.domain2.NotificationSettingsDomain
import usertype.state.UserTypeState

internal class SettingsCombineCollector(
    private val viewModel: NotificationSettingsViewModel
): FlowCollector<NotificationSettingsDomain> {
    override suspend fun emit(value: NotificationSettingsDomain) {
        viewModel.mutableState.apply {
            while (true) {
                val oldValue = this.value
                val userType = viewModel.myUserTypeDeferred.await()
                val newValue = UserTypeState.Done(value, userType)
                // A failed compare means another writer changed the state in between, so the loop
                // re-reads it and tries again.
                if (this.compareAndSet(oldValue, newValue)) break
            }
        }
    }
}
