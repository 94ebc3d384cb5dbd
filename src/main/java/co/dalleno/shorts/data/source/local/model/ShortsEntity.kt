/*
 * Holds one short video's data as an immutable value. Only shortsId must be given; every other
 * field falls back to an empty string, zero, false or an empty list, so a partial record still
 * builds.
 */
package co.dalleno.shorts.data.source.local.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class ShortsEntity(
    val shortsId: String,
    val ownerId: String = "",
    val title: String = "",
    val description: String = "",
    val coverUrl: String = "",
    val playbackUrl: String = "",
    val viewCount: Long = 0,
    val likeCount: Long = 0,
    val commentCount: Long = 0,
    val productCount: Long = 0,
    val couponCount: Long = 0,
    val duration: Long = 0,
    val width: Long = 0,
    val height: Long = 0,
    val punished: Boolean = false,
    val published: Boolean = false,
    val deleted: Boolean = false,
    val followCoupon: Boolean = false,
    val userLiked: Boolean = false,
    val createdAt: Long = 0,
    val modifiedAt: Long = 0,
    val publishedAt: Long = 0,
    val punishedReason: String = "",
    val tagList: List<String> = emptyList(),
) {
    /**
     * The empty companion can serve as a receiver for extension functions.
     */
    companion object
}
