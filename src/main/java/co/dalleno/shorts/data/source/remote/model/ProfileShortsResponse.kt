/*
 * Carries one short's remote profile data; every property has a default, so only playbackUrl may
 * be null and resourceState falls back to INVALID when unset.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep
import co.dalleno.shorts.data.model.ShortsResourceStateData

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class ProfileShortsResponse(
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
    val pinned: Boolean = false,
    val resourceState: ShortsResourceStateData = ShortsResourceStateData.INVALID
)
