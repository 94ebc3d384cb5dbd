/*
 * Shows a Message as a high-importance system notification. Each renderer instance registers the
 * channel in its constructor, and render then posts to that channel. Each render builds a tap
 * action: either a back stack with the launcher activity beneath the given intent, or just the
 * launcher activity. It posts under the message id, so messages with different ids appear side by
 * side and a repeated id replaces the earlier notification.
 */
package com.zenvitec.booster.internal.feature.notification.presentation

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.zenvitec.booster.internal.feature.notification.domain.Message
import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer
import com.zenvitec.booster.internal.feature.notification.infrastructure.NotificationSmallIconFactory

internal class NotificationRenderer(
    private val context: Context,
    private val notificationSmallIconFactory: NotificationSmallIconFactory
) : MessageRenderer {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        val channel = NotificationChannel(
            CHANNEL_ID, CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )

        channel.enableLights(true) // set is enabled to light
        channel.enableVibration(true) // set is vibration enabled

        notificationManager.createNotificationChannel(channel)
    }

    override fun render(message: Message, intent: Intent?) {
        // FLAG_UPDATE_CURRENT puts the newest extras into a matching existing PendingIntent.
        // FLAG_IMMUTABLE stops the receiving side from changing it.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // With an intent, pressing Back on the deep-link screen leads to the launcher activity.
        // Without one, every such notification shares request code 0 and the same launch intent.
        val pendingIntentForEntryActivity =
            intent?.let { intentForEntryActivity ->
                val taskStackBuilder = TaskStackBuilder.create(context).apply {
                    // backIntent
                    addNextIntent(context.packageManager.getLaunchIntentForPackage(context.packageName))
                    // deepLink
                    addNextIntentWithParentStack(intentForEntryActivity)
                }
                // The message id is the request code, so notifications for different messages
                // keep their own intents.
                taskStackBuilder.getPendingIntent(message.id, flags)
            } ?: PendingIntent.getActivity(
                context,
                NOTIFICATION_ID,
                context.packageManager.getLaunchIntentForPackage(context.packageName),
                flags
            )

        // The description shows as one collapsed line through setContentText and in full when
        // expanded through BigTextStyle.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(message.title)
            .setContentText(message.description)
            .setAutoCancel(true)
            .setContentIntent(pendingIntentForEntryActivity)
            .setSmallIcon(notificationSmallIconFactory.create())
            .setShowWhen(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message.description))
            // priority and defaults take effect on devices without notification channels
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .build()

        // Posting with an id that is already shown replaces that notification instead of adding
        // another.
        notificationManager.notify(message.id, notification)
    }

    companion object {
        private const val CHANNEL_ID = "WelveVia"
        private const val CHANNEL_NAME = "WelveVia"
        /**
         * Used only as the request code of the fallback PendingIntent.
         */
        private const val NOTIFICATION_ID = 0
    }
}
