/*
 * Sets the view model's state to LoadUserType holding the awaited user type, retrying until the
 * compare-and-set succeeds.
 */
package app.notification.settings

import co.dalleno.notification.ui.settings.user.viewmodel.NotificationSettingsViewModel
import usertype.state.UserTypeState

internal suspend fun userTypeUpdateCoroutine(
    viewModel: NotificationSettingsViewModel
) {
    viewModel.mutableState.apply {
        while (true) {
            val oldValue = this.value
            // Suspends until the user type is available, so the state write waits for it.
            val userType = viewModel.myUserTypeDeferred.await()
            val updated = UserTypeState.LoadUserType(userType)
            if (this.compareAndSet(oldValue, updated)) break
        }
    }
}
