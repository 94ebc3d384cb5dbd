package app.notification2

import app.notification.NotificationCommonData
import fB.g_2
import fB.h_2

/**
 * Combines exactly ten Boolean flows into one NotificationCommonData, mapping flows[i] to the i-th
 * constructor argument; fewer than ten flows makes the transform fail with an index error.
 */
class CommonSettingsCombiner(val flows: Array<g_2<Boolean>>) : g_2<NotificationCommonData> {
    override suspend fun f(flowCollector: h_2<NotificationCommonData>) {
        val flowArray = flows
        val size = flowArray.size
        // A fresh array for every combined emission
        val arrayFactory = { arrayOfNulls<Boolean>(size) }

        // Slots are nullable Booleans, so each value is passed as read from its slot.
        val transform: suspend (h_2<NotificationCommonData>, Array<Boolean?>) -> Unit =
            { collector, array ->
                collector.a(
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
                )
            }

        // Emits through flowCollector only via the transform above.
        gB.q_2.a(arrayFactory, transform, flowCollector, flowArray)
    }
}
