package app.notification2

import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.SharedFlow

/**
 * handleMessage suspends until the message is passed on.
 */
interface FirebaseMessageHandler {
    fun getScope(): SharedFlow<RemoteMessage>

    suspend fun handleMessage(message: RemoteMessage)
}
