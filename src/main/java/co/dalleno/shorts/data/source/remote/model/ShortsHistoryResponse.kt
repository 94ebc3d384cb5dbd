/*
 * Holds one shorts history entry with its media, counts and owner details; every field has an
 * empty-string or zero default.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

@Keep
class ShortsHistoryResponse(
    val shortsId: String = "",
    val title: String = "",
    val coverUrl: String = "",
    val playbackUrl: String = "",
    val viewCount: Long = 0L,
    val likeCount: Long = 0L,
    val duration: Long = 0L,
    val createdAt: Long = 0L,
    val userId: String = "",
    val userName: String = "",
    val profileUrl: String = "",
)
