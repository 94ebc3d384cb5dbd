/*
 * One-off notification settings actions: clear the navigation back stack, navigate for a user
 * type, or show an error toast.
 */
package notification.settings3

import co.dalleno.common.type.UserType

sealed interface NotificationSettingsAction {
  data object ClearNavGraphBackStack : NotificationSettingsAction
  data class NavigateToNotificationSettings(val userType: UserType) : NotificationSettingsAction
  data class ShowErrorToast(val throwable: Throwable) : NotificationSettingsAction
}
