/*
 * Immutable value holding one review's detail: text fields, ratio, content list, related ids, and
 * like and comment counters.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ReviewDetailEntity(
    val reviewSeq: Long = 0L,
    val ratio: Float?,
    val options: String?,
    val review: String?,
    val sellerComment: String?,
    val createdAt: Long,
    val requestedLive: Boolean,
    val subtitle: String?,
    val reviewContents: List<ReviewContentAttribute>,

    val consumerId: String,
    val producerId: String?,
    val reviewProductId: String?,

    val like: Boolean,
    val likeCount: Long,
    val commentCount: Long,
    val commentMore: Boolean,
    val maxCommentSeq: Long,
    val likedUserUrls: List<String>,
)
