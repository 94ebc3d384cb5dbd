package app.notification2

import app.notification.NotificationInfluencerData
import fB.g_2
import fB.h_2

/**
 * Combines six Boolean flows into NotificationInfluencerData by position, flows[i] becoming the
 * i-th argument; fewer than six flows breaks the transform's indexing.
 */
class InfluencerSettingsCombiner(val flows: Array<g_2<Boolean>>) : g_2<NotificationInfluencerData> {
    override suspend fun f(flowCollector: h_2<NotificationInfluencerData>) {
        val flowArray = flows
        val size = flowArray.size
        // A fresh array for every combined emission
        val arrayFactory = { arrayOfNulls<Boolean>(size) }

        // Each slot is a nullable Boolean, passed as read from its slot.
        val transform: suspend (h_2<NotificationInfluencerData>, Array<Boolean?>) -> Unit =
            { collector, array ->
                collector.a(
                    NotificationInfluencerData(
                        array[0],
                        array[1],
                        array[2],
                        array[3],
                        array[4],
                        array[5]
                    )
                )
            }

        gB.q_2.a(arrayFactory, transform, flowCollector, flowArray)
    }
}
