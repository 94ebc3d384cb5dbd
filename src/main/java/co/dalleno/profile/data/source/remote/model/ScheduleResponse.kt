/*
 * Immutable holder for one schedule entry; every field has a default, so any value left out reads
 * as empty, zero or false.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class ScheduleResponse(
    val benefits: List<String> = emptyList(),
    val featured: Boolean = false,
    val imageUrl: String = "",
    val profileUrl: String? = "",
    val reservationId: String = "",
    val scheduleSeq: Long = 0,
    val scheduledAt: Long = 0,
    val text1: String = "",
    val text2: String = "",
    val title: String = "",
    val userId: String = "",
    val userName: String = ""
)
