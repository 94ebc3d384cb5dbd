package app.notification2

import app.notification.NotificationCommonData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines exactly ten Boolean flows into one NotificationCommonData, mapping flows[i] to the i-th
 * constructor argument; fewer than ten flows makes the transform fail with an index error.
 */
class CommonSettingsCombiner(val flows: Array<Flow<Boolean>>) : Flow<NotificationCommonData> {
    override suspend fun collect(collector: FlowCollector<NotificationCommonData>) {
        // Emits one NotificationCommonData each time any flow emits, once every flow has emitted;
        // slot i of the array is the latest value of flows[i].
        combine(*flows) { array ->
            NotificationCommonData(
                array[0],
                array[1],
                array[2],
                array[3],
                array[4],
                array[5],
                array[6],
                array[7],
                array[8],
                array[9]
            )
        }.collect(collector)
    }
}
