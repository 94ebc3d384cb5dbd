/*
 * Adapts a NotificationData flow into a NotificationPayloadDomain flow by passing each upstream
 * item through the companion's from() and emitting the result.
 */
package app.notification.usecase

import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import notification.payload.NotificationData

class GetNotificationPayloadFlow(
    private val upstream: Flow<NotificationData>,
    private val mapper: NotificationPayloadDomain.Companion,
) : Flow<NotificationPayloadDomain> {

    /**
     * Nothing runs until collection starts, and every collect re-collects upstream and maps its
     * items afresh.
     */
    override suspend fun collect(collector: FlowCollector<NotificationPayloadDomain>) {
        upstream.collect { data ->
            // The companion picks the domain type that matches the payload subtype.
            val result = mapper.from(data)
            collector.emit(result)
        }
    }
}
