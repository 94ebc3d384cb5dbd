/*
 * Holds one short-video record with text, media links and size, counters, status flags, timestamps
 * and nested owner, product and reservation objects. Every parameter has a default, so the class
 * can be built with no arguments and no property is nullable.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its properties, which
 * reflection-based parsing relies on.
 */
@Keep
data class ShortsResponse(
    val shortsId: String = "",
    val title: String = "",
    val description: String = "",
    val coverUrl: String = "",
    val playbackUrl: String = "",
    val viewCount: Long = 0L,
    val likeCount: Long = 0L,
    val commentCount: Long = 0L,
    val productCount: Long = 0L,
    val couponCount: Long = 0L,
    val duration: Long = 0L,
    val width: Long = 0L,
    val height: Long = 0L,
    val punished: Boolean = false,
    val published: Boolean = false,
    val deleted: Boolean = false,
    val followCoupon: Boolean = false,
    val userLiked: Boolean = false,
    val createdAt: Long = 0L,
    val modifiedAt: Long = 0L,
    val publishedAt: Long = 0L,
    val punishedReason: String = "",
    val tagList: List<String> = listOf(),
    val owner: OwnerResponse = OwnerResponse(),
    val activatedProduct: ActivatedProductResponse = ActivatedProductResponse(),
    val reservation: ReservationResponse = ReservationResponse()
)
