/*
 * Describes one short in a user's list; unlike ValidateShortsResponse, playbackUrl is nullable and
 * defaults to null, so callers must handle a missing URL.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class YourShortsResponse(
    val shortsId: String = "",
    val userName: String = "",
    val profileUrl: String = "",
    val title: String = "",
    val coverUrl: String = "",
    val playbackUrl: String? = null,
    val viewCount: Long = 0,
    val createdAt: Long = 0
)
