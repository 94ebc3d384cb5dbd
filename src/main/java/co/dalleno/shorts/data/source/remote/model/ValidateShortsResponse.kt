/*
 * Holds the result of validating a short, with every field defaulted so the class also gets a
 * no-argument constructor.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep
import co.dalleno.shorts.data.model.ShortsResourceStateData

/**
 * This is a plain class, so equality is by reference, and resourceState starts as INVALID.
 */
@Keep
class ValidateShortsResponse(
    val shortsId: String = "",
    val userId: String = "",
    val title: String = "",
    val coverUrl: String = "",
    val playbackUrl: String = "",
    val viewCount: Long = 0,
    val createdAt: Long = 0L,
    val published: Boolean = true,
    val punished: Boolean = false,
    val resourceState: ShortsResourceStateData = ShortsResourceStateData.INVALID
)
