/*
 * Narrows an untyped flow to the NotificationPayloadDomain.Default values it emits. Each
 * downstream collector is wrapped in a collector that forwards only values of that type and drops
 * everything else, including null.
 */
package app.notification.live

import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultPayloadFlow(
    val upstream: Flow<Any?>,
) : Flow<NotificationPayloadDomain.Default> {
    override suspend fun collect(collector: FlowCollector<NotificationPayloadDomain.Default>) {
        upstream.collect(DefaultPayloadCollector(collector))
    }

    class DefaultPayloadCollector<T>(
        val downstream: FlowCollector<NotificationPayloadDomain.Default>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Non-matching values are skipped without error, and matching ones keep their upstream
            // order.
            if (value is NotificationPayloadDomain.Default) {
                downstream.emit(value)
            }
        }
    }
}
