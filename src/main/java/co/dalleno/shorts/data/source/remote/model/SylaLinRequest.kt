/*
 * Carries the same fields as ShortsRegisterRequest except coverPath and videoPath, and none of
 * them has a default value.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class SylaLinRequest(
    val description: String,
    val tagList: List<String>,
    val productIds: List<String>,
    val reservationId: String?,
    val isAutoReservationEnabled: Boolean,
    val liveReservationStart: Long?,
) {
    companion object
}
