/*
 * Requests notification permission for the dialog's host activity and, only on Device.Denied,
 * opens the system's per-app notification settings screen.
 */
package webflow.dialog

import android.content.Intent
import androidx.fragment.app.DialogFragment
import app.notification.permission.Device
import app.notification.permission.NotificationPermissionRequester

class NotificationSettingsAction(
        private val fragment: DialogFragment
) {
    suspend fun invoke() {
        // requireActivity throws when the fragment is detached, so invoke should only be called
        // while the dialog is attached.
        fragment.requireActivity().let { activity ->
            if (NotificationPermissionRequester(activity).request() == Device.Denied) {
                Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    .addCategory(Intent.CATEGORY_DEFAULT)
                    .putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                    .also { activity.startActivity(it) }
            }
        }
    }
}
