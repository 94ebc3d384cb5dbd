/*
 * Holds one notification button: a required label and a nullable scheme.
 */
package co.dalleno.notification.data.model.payload.extra

import androidx.annotation.Keep

@Keep
data class NotificationPayloadExtraButtonData(
    val text: String,
    val scheme: String?,
)
