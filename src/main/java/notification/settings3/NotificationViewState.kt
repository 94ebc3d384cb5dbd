/*
 * Screen state for notification settings: Loading until a DoneState carries user id, version and
 * two toggles.
 */
package notification.settings3

sealed interface NotificationViewState {
  data object Loading : NotificationViewState

  data class DoneState(
    val userId: String,
    val version: String,
    val isAutoPlayEnabled: Boolean,
    val isNotificationTurnOff: Boolean,
  ) : NotificationViewState
}
