package settingsrender

import app.ui.binding.SettingsBinding10
import notification.settings3.NotificationViewState
import show.grip.R

/**
 * Shows the guest settings state on the screen's rows; the binding is read on each change.
 */
class GuestSettingListBindingHolder(
    private val binding: () -> SettingsBinding10,
) {

    fun onChanged(state: NotificationViewState) {
        // Nothing is shown until the first load is done.
        val done = state as? NotificationViewState.DoneState ?: return
        val views = binding()
        val context = views.root.context
        views.arrowItem1.setDescText(
            if (done.isNotificationTurnOff) context.getString(R.string.guest_settings_notification_off) else null
        )
        views.switchItem.isChecked = done.isAutoPlayEnabled
        views.arrowItem3.setDescText(done.userId)
        views.arrowItem4.setCommentText(context.getString(R.string.guest_settings_version, done.version))
    }
}
