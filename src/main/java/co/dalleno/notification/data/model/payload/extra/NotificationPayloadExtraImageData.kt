/*
 * Describes a notification image by its URL and integer width and height.
 */
package co.dalleno.notification.data.model.payload.extra

import androidx.annotation.Keep

@Keep
data class NotificationPayloadExtraImageData(
    val url: String,
    val width: Int,
    val height: Int,
)
