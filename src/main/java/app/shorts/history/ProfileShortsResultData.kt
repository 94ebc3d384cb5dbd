/*
 * Holds one shorts entry for a profile list, with author details, view count, status flags and
 * resource state.
 */
package app.shorts.history

import co.dalleno.shorts.data.model.ShortsResourceStateData

/**
 * Has the same fields as MyShortsResultData plus pinned, and playbackUrl may again be null.
 */
data class ProfileShortsResultData(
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
    val pinned: Boolean,
    val resourceState: ShortsResourceStateData
) {

    companion object {

    }

}
