/*
 * Feeds incoming push messages into the shared event holder and exposes the shared side to
 * readers.
 */
package app.notification2

import app.flow.state.EventFlowHolder
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.SharedFlow

class NotificationPushRepositoryImpl(
    private val cache: EventFlowHolder,
) : FirebaseMessageHandler {
    override fun getScope(): SharedFlow<RemoteMessage> = cache.sharedEventFlow

    override suspend fun handleMessage(message: RemoteMessage) {
        // Messages are written to the mutable flow, and readers see them through sharedEventFlow.
        cache.eventFlow.emit(message)
    }
}
