/*
 * Response carrying a notification count as a Long in notiCount.
 */
package co.dalleno.notification.data.source.remote.model.response

import androidx.annotation.Keep

@Keep
data class NotificationCountResponse(val notiCount: Long)
