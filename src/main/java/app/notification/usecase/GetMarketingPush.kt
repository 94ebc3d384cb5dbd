package app.notification.usecase

import app.notification.NotificationCommonData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream common data item to its marketing push flag.
class GetMarketingPush(private val upstream: Flow<*>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each item is cast to NotificationCommonData, so any other type fails collection with a
        // ClassCastException.
        upstream.collect { value ->
            collector.emit((value as NotificationCommonData).isMarketingPush)
        }
    }
}
