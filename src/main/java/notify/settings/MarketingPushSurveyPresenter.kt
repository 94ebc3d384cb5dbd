/*
 * Detects whether marketing notifications are blocked, either app-wide or on the marketing
 * channel, and opens the matching system settings screen; the app-wide switch is always tested
 * first.
 */
package notify.settings

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import show.grip.R

class MarketingPushSurveyPresenter(private val context: Context) {

    /**
     * The `or` infix evaluates both sides, so the channel lookup runs even when notifications are
     * off app-wide.
     */
    val isNotificationsDisabled: Boolean
        get() = !NotificationManagerCompat.from(context).areNotificationsEnabled() or isChannelDisabled()

    fun isChannelDisabled(): Boolean {
        // A missing channel yields null importance, which counts as not disabled.
        return NotificationManagerCompat.from(context).getNotificationChannel(
            context.getString(R.string.notification_channel_id_marketing)
        )?.importance == NotificationManager.IMPORTANCE_NONE
    }

    fun openNotificationSettings() {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            context.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .addCategory("android.intent.category.DEFAULT")
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            )
        } else if (isChannelDisabled()) {
            // Reached only with app notifications on; when neither level is blocked the method
            // opens nothing.
            context.startActivity(
                Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    .putExtra(
                        Settings.EXTRA_CHANNEL_ID,
                        context.getString(R.string.notification_channel_id_marketing)
                    )
            )
        }
    }

}
