/*
 * When invoked, passes one Firebase RemoteMessage to the repository held by NotificationMessage
 * and suspends until it is handled.
 */
package notification.domain

import com.google.firebase.messaging.RemoteMessage

class SetFirebaseRemoteMessageCoroutine(
    private val notificationMessage: NotificationMessage,
    private val message: RemoteMessage
) {
    suspend operator fun invoke() {
        notificationMessage.setFirebaseRemoteMessage.repository.handleMessage(message)
    }
}
