/*
 * Holds one shorts entry with its author's name and profile image, view count, published and
 * punished flags and resource state, as immutable values.
 */
package app.shorts.history

import co.dalleno.shorts.data.model.ShortsResourceStateData

/**
 * playbackUrl is the only nullable field, so callers must handle an entry with no playback
 * address.
 */
data class MyShortsResultData(
    val shortsId: String,
    val userId: String,
    val userName: String,
    val profileUrl: String,
    val title: String,
    val coverUrl: String,
    val playbackUrl: String?,
    val viewCount: Long,
    val createdAt: Long,
    val published: Boolean,
    val punished: Boolean,
    val resourceState: ShortsResourceStateData
) {

    companion object {

    }

}
