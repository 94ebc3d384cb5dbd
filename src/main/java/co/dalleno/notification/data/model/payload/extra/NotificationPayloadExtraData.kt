/*
 * Models the extra payload of a notification as a closed set of variants. Every variant exposes a
 * nullable button list. Default may also carry an image, and MissionEvent requires mission data.
 */
package co.dalleno.notification.data.model.payload.extra

import androidx.annotation.Keep

@Keep
sealed class NotificationPayloadExtraData {
    /**
     * Null and an empty list are distinct values here, so callers must handle both.
     */
    abstract val buttons: List<NotificationPayloadExtraButtonData>?

    @Keep
    data class Default(
        override val buttons: List<NotificationPayloadExtraButtonData>?,
        val image: NotificationPayloadExtraImageData?,
    ) : NotificationPayloadExtraData()

    @Keep
    data class PointSaved(
        override val buttons: List<NotificationPayloadExtraButtonData>?,
    ) : NotificationPayloadExtraData()

    @Keep
    data class MissionEvent(
        override val buttons: List<NotificationPayloadExtraButtonData>?,
        val missionData: NotificationPayloadExtraMissionData,
    ) : NotificationPayloadExtraData()
}
