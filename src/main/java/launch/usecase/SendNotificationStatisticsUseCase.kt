/*
 * Reports to the repository whether live notifications can reach the user. The value is true only
 * when notifications are enabled app-wide and the manager returns a channel for the live channel
 * id resource whose importance is above none. The nested factory builds an instance for a given
 * manager. Failures are logged and swallowed, while cancellation is rethrown.
 */
package launch.usecase

import show.grip.R

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import launch.repository.LaunchRepository
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class SendNotificationStatisticsUseCase(
    val context: Context,
    val repository: LaunchRepository,
    val manager: NotificationManagerCompat
){
    // Creates the use case for a given notification manager.
    interface Factory {
        fun create(manager: NotificationManagerCompat): SendNotificationStatisticsUseCase
    }

    suspend operator fun invoke() {
        try {
            val isAllowed = when {
                !manager.areNotificationsEnabled() -> false
                else -> {
                    val channel = manager.getNotificationChannel(
                        context.getString(R.string.notification_channel_id_live)
                    )
                    channel != null && channel.importance > NotificationManagerCompat.IMPORTANCE_NONE
                }
            }
            repository.sendNotificationStatistics(isAllowed)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.tag("SendNotificationStatistics")
            Timber.e(e)
        }

    }
}
