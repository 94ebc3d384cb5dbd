/*
 * Carries the data for registering a short: cover and video paths, description, tags, product ids
 * and optional reservation settings.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

/**
 * No field has a default, so callers must pass every value, including nulls.
 */
@Keep
data class ShortsRegisterRequest(
    val coverPath: String,
    val description: String,
    val videoPath: String,
    val tagList: List<String>,
    val productIds: List<String>,
    val reservationId: String?,
    val isAutoReservationEnabled: Boolean,
    val liveReservationStart: Long?,
) {
    companion object
}
