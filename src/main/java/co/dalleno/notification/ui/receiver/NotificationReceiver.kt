/*
 * Receives Firebase Cloud Messaging callbacks and hands each incoming message and each new
 * registration token to injected holders. Each override calls the superclass first, writes a debug
 * log, then stores the value. The injected fields must be set before any callback runs, because
 * reading a lateinit field that was never set throws.
 */
package co.dalleno.notification.ui.receiver

import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import notification.domain.NotificationMessage
import notification.domain.NotificationToken
import app.push.HiltNotificationService
import timber.log.Timber

class NotificationReceiver : HiltNotificationService() {

    @Inject
    lateinit var notificationToken: NotificationToken

    @Inject
    lateinit var notificationMessage: NotificationMessage

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Timber.tag("NotificationReceiver")
        Timber.d("onMessageReceived message=$message")
        notificationMessage.setFirebaseRemoteMessage(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.tag("NotificationReceiver")
        Timber.d("onNewToken token=$token")
        notificationToken.setFirebaseMessagingToken(token)
    }
}
