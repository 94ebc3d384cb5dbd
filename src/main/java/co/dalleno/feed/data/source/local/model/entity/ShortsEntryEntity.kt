/*
 * Immutable record of one shorts entry. Its reservation may be null, and the empty companion
 * object can host extension functions.
 */
package co.dalleno.feed.data.source.local.model.entity

import androidx.annotation.Keep

@Keep
data class ShortsEntryEntity(
    val entryId: Long,
    val shortsId: String,
    val description: String,
    val playbackUrl: String,
    val coverUrl: String,
    val createdAt: Long,
    val viewCount: Long,
    val reservation: ReservationEntryEntity?,
) {
    companion object
}
