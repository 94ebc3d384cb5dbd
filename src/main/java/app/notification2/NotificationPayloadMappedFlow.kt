/*
 * Turns each filtered push message into a typed NotificationData. The upstream filter decides
 * which messages arrive here, and this collector maps each of them to exactly one value. The type
 * is chosen from the payload's data map: WelveVia detection comes first, then the pushDisplayType
 * key.
 */
package app.notification2

import co.dalleno.notification.data.model.payload.extra.NotificationPayloadExtraData
import co.dalleno.notification.data.model.payload.extra.NotificationPayloadExtraImageData
import com.zenvitec.booster.external.WelveVia
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import notification.payload.NotificationData

class NotificationPayloadMappedFlow(
    private val upstream: NotificationPayloadFlow,
) : Flow<NotificationData> {
    /**
     * Nothing is read until collect is called, and each collection builds its own filter-then-map
     * chain.
     */
    override suspend fun collect(collector: FlowCollector<NotificationData>) = upstream.collect(PayloadMapCollector(collector))

    private class PayloadMapCollector(
        private val downstream: FlowCollector<NotificationData>,
    ) : FlowCollector<RemoteMessage> {
        override suspend fun emit(value: RemoteMessage) {
            // In the WelveVia branch, a missing title or body becomes an empty string, while
            // scheme, destination and campaignId stay null when their keys are absent.
            val data =
                when {
                    // WelveVia detection is checked first, so its messages are never routed by
                    // pushDisplayType even if they carry that key.
                    WelveVia.isWelveViaNotification(value.data) ->
                        NotificationData.WelveViaData(
                            title = value.data["title"] ?: "",
                            body = value.data["body"] ?: "",
                            scheme = value.data["deeplink"],
                            rawData = value.data,
                            destination = value.data["destination"],
                            campaignId = value.data["campaignId"],
                        )

                    else -> {
                        // When the key is absent the value is "0", so such messages fall to
                        // Default, and so does any other value such as "4". Types "1" to "3" take
                        // their text from appTitle and appBody in the data map. Default takes its
                        // text from the notification block, so a data-only message gets empty
                        // title and body. The badgeCount string goes through toLongOrNull, so "12"
                        // becomes 12 and "abc" becomes null. When an extra or image key is absent,
                        // Gson returns null for it. Malformed JSON makes Gson throw, and the
                        // exception leaves emit and ends the collection.
                        when (
                            value.data.getOrDefault("pushDisplayType", "0")
                        ) {
                            "1" ->
                                NotificationData.MissionEvent(
                                    title = value.data["appTitle"] ?: "",
                                    body = value.data["appBody"] ?: "",
                                    scheme = value.data["scheme"],
                                    rawData = value.data,
                                    extra = NotificationData.gson().fromJson(
                                        value.data["extra"],
                                        NotificationPayloadExtraData.MissionEvent::class.java,
                                    ),
                                )

                            "2" ->
                                NotificationData.GripRun(
                                    title = value.data["appTitle"] ?: "",
                                    body = value.data["appBody"] ?: "",
                                    scheme = value.data["scheme"],
                                    rawData = value.data,
                                )

                            "3" ->
                                NotificationData.PointSaved(
                                    title = value.data["appTitle"] ?: "",
                                    body = value.data["appBody"] ?: "",
                                    scheme = value.data["scheme"],
                                    rawData = value.data,
                                    image = NotificationData.gson().fromJson(
                                        value.data["image"],
                                        NotificationPayloadExtraImageData::class.java,
                                    ),
                                    extra = NotificationData.gson().fromJson(
                                        value.data["extra"],
                                        NotificationPayloadExtraData.PointSaved::class.java,
                                    ),
                                )

                            else ->
                                NotificationData.Default(
                                    title = value.notification?.title ?: "",
                                    body = value.notification?.body ?: "",
                                    scheme = value.data["scheme"],
                                    rawData = value.data,
                                    badgeCount = value.data["badgeCount"]?.toLongOrNull(),
                                    image = value.data["image"],
                                    extra = NotificationData.gson().fromJson(
                                        value.data["extra"],
                                        NotificationPayloadExtraData.Default::class.java,
                                    ),
                                )
                        }
                    }
                }
            // Every message that reaches this collector produces exactly one emission, and this
            // stage drops nothing.
            downstream.emit(data)
        }
    }
}
