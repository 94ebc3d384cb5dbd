/*
 * Describes mission images: a list of stamp images plus one required reward image.
 */
package co.dalleno.notification.data.model.payload.extra

import androidx.annotation.Keep

@Keep
data class NotificationPayloadExtraMissionData(
    val stampImages: List<NotificationPayloadExtraMissionImageData>,
    val rewardImage: NotificationPayloadExtraMissionImageData
)
