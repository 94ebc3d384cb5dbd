/*
 * Posts high-priority notifications that open the app's launch activity with caller-supplied
 * extras. Constructing the helper sets up the notification channel, and every later call to
 * showNotification posts on that channel. showNotification builds a PendingIntent from the
 * package's launch intent first and posts nothing if that fails. Each notification and each
 * PendingIntent gets a random id, so new notifications are added next to older ones.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import timber.log.Timber
import java.util.Random
import show.grip.R

class NotificationHelper(private val context: Context) {

    private val notificationManager: NotificationManager

    init {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes any channel with id "default" before the app's own channel is registered.
        notificationManager.deleteNotificationChannel("default")
        val newMessageChannelNotification = NotificationChannel(context.getString(R.string.default_notification_channel_id), context.getString(R.string.notifications), NotificationManager.IMPORTANCE_HIGH)
        // Points the channel's sound at a raw resource of this package, played with notification
        // sonification attributes.
        val acessUri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.chat_similar)
        newMessageChannelNotification.setSound(acessUri, AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
        notificationManager.createNotificationChannel(newMessageChannelNotification)
    }

    fun showNotification(title: String?, text: String?, parameters: Bundle) {
        val pendingIntent = getdActivityPendingIntent(parameters)
        // Without a launch intent, or if creating the PendingIntent fails, no notification is
        // shown.
        pendingIntent ?: return
        // A fresh random id means this notify call adds a new notification instead of replacing an
        // earlier one, unless the ids happen to collide.
        val notificationId = Random().nextInt()
        val builder = NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id)).apply {
            setSmallIcon(R.drawable.ic_notification)
            setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_foreground))
            color = ContextCompat.getColor(context, R.color.primary_500)
            setContentTitle(title)
            setContentText(text)
            setTicker(text)
            priority = NotificationCompat.PRIORITY_MAX
            // DEFAULT_ALL requests the default sound, vibration and lights.
            setDefaults(NotificationCompat.DEFAULT_ALL)
            val style = NotificationCompat.BigTextStyle()
            style.setBigContentTitle(title)
            style.bigText(text)
            setStyle(style)
            // Auto-cancel removes the notification once the user taps it.
            setAutoCancel(true)
            setContentIntent(pendingIntent)
        }
        val notification = builder.build()
        notificationManager.notify(notificationId, notification)
    }

    private fun getdActivityPendingIntent(parameters: Bundle): PendingIntent? {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // putExtras returns the intent itself, so the elvis branch runs only when the package has
        // no launch intent.
        launchIntent?.putExtras(parameters) ?: return null
        return try {
            val intentList = java.util.ArrayList<Intent>().apply {
                add(launchIntent)
            }
            // The random request code keeps each PendingIntent separate, so FLAG_UPDATE_CURRENT
            // does not overwrite the extras of one still pending for an earlier notification.
            PendingIntent.getActivity(context, Random().nextInt(), launchIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } catch (e: Exception) {
            Timber.tag("NotificationManager").e(e)
            null
        }
    }
}
