/*
 * Request body that reports a single Boolean, osNoti, for notification statistics.
 */
package co.dalleno.launch.data.source.remote.model.request

import androidx.annotation.Keep

@Keep data class NotificationStatisticsRequest(
    val osNoti: Boolean
)
