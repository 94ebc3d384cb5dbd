package notification.domain

import app.notification.usecase.FeatureRepositoryHolder
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The lateinit field must be injected before setFirebaseRemoteMessage runs, or it throws.
 */
class NotificationMessage {
    lateinit var setFirebaseRemoteMessage: FeatureRepositoryHolder

    /**
     * Fire-and-forget: hands the received push to the message repository, whose collectors see it.
     */
    fun setFirebaseRemoteMessage(message: RemoteMessage) {
        MainScope().launch {
            SetFirebaseRemoteMessageCoroutine(this@NotificationMessage, message).invoke()
        }
    }
}
