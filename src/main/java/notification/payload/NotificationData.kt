/*
 * Models a received notification as one of five payload variants. Every variant carries title,
 * body, an optional scheme and the raw string map, plus its own optional fields. The companion
 * gives all callers one shared Gson.
 */
package notification.payload

import co.dalleno.notification.data.model.payload.extra.NotificationPayloadExtraData
import co.dalleno.notification.data.model.payload.extra.NotificationPayloadExtraImageData

import com.google.gson.Gson

/**
 * Being sealed, a when over NotificationData can be exhaustive across its five subclasses.
 */
sealed class NotificationData {
    companion object {
        // Shared Gson instance, created on first use
        private val gsonInstance: Gson by lazy {
            Gson()
        }

        fun gson(): Gson {
            return gsonInstance
        }
    }

    data class Default(
        val title: String,
        val body: String,
        val scheme: String?,
        val rawData: Map<String, String>,

        val badgeCount: Long?,
        val image: String?,
        val extra: NotificationPayloadExtraData.Default?
    ) : NotificationData()

    data class MissionEvent(
        val title: String,
        val body: String,
        val scheme: String?,
        val rawData: Map<String, String>,

        val extra: NotificationPayloadExtraData.MissionEvent?
    ) : NotificationData()

    /**
     * The image here is structured extra image data, unlike the plain String image in Default.
     */
    data class PointSaved(
        val title: String,
        val body: String,
        val scheme: String?,
        val rawData: Map<String, String>,

        val image: NotificationPayloadExtraImageData?,
        val extra: NotificationPayloadExtraData.PointSaved?
    ) : NotificationData()

    data class WelveViaData(
        val title: String,
        val body: String,
        val scheme: String?,
        val rawData: Map<String, String>,

        val destination: String?,
        val campaignId: String?
    ) : NotificationData()

    data class GripRun(
        val title: String,
        val body: String,
        val scheme: String?,
        val rawData: Map<String, String>
    ) : NotificationData()
}
