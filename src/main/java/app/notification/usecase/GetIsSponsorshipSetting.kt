package app.notification.usecase

import app.notification.NotificationInfluencerData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream influencer data item to its sponsorship flag.
class GetIsSponsorshipSetting(private val upstream: Flow<*>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each item is cast to NotificationInfluencerData, so any other type fails collection with
        // a ClassCastException.
        upstream.collect { value ->
            collector.emit((value as NotificationInfluencerData).isSponsorship)
        }
    }
}
