/*
 * Carries one image's URL together with its integer width and height.
 */
package co.dalleno.notification.data.model.payload.extra

import androidx.annotation.Keep

@Keep
data class NotificationPayloadExtraMissionImageData(
    val url: String,
    val width: Int,
    val height: Int,
)
