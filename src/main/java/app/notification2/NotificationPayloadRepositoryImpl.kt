/*
 * Builds the typed notification stream by chaining the filter over the shared event flow with the
 * mapper.
 */
package app.notification2

import app.flow.state.EventFlowHolder
import kotlinx.coroutines.flow.Flow
import notification.payload.NotificationData

class NotificationPayloadRepositoryImpl(private val cache: EventFlowHolder) : PayloadProvider {
    override fun getPayload(): Flow<NotificationData> {
        // Each call builds a new chain, and no work starts until the returned flow is collected.
        val upstream = NotificationPayloadFlow(cache.sharedEventFlow, this)
        return NotificationPayloadMappedFlow(upstream)
    }
}
