package app.notification2

import app.notification.NotificationInfluencerData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines six Boolean flows into NotificationInfluencerData by position, flows[i] becoming the
 * i-th argument; fewer than six flows breaks the transform's indexing.
 */
class InfluencerSettingsCombiner(val flows: Array<Flow<Boolean>>) : Flow<NotificationInfluencerData> {
    override suspend fun collect(collector: FlowCollector<NotificationInfluencerData>) {
        // Emits one NotificationInfluencerData each time any flow emits, once every flow has emitted; slot i of
        // the array is the latest value of flows[i].
        combine(*flows) { array ->
            NotificationInfluencerData(
                array[0],
                array[1],
                array[2],
                array[3],
                array[4],
                array[5]
            )
        }.collect(collector)
    }
}
