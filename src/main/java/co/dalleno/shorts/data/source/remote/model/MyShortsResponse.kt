/*
 * Carries one short's display, count and state fields, where playbackUrl alone is nullable.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

import co.dalleno.shorts.data.model.ShortsResourceStateData

/**
 * Keep tells code shrinking not to strip or rename the class; constructor defaults give published
 * true, punished false and resourceState INVALID.
 */
@Keep
data class MyShortsResponse(
    val shortsId: String = "",
    val userName: String = "",
    val profileUrl: String = "",
    val title: String = "",
    val coverUrl: String = "",
    val playbackUrl: String? = null,
    val viewCount: Long = 0,
    val createdAt: Long = 0,
    val published: Boolean = true,
    val punished: Boolean = false,
    val resourceState: ShortsResourceStateData = ShortsResourceStateData.INVALID
)
