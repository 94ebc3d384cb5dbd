/*
 * Models one review's detail payload as a data class whose properties all have defaults, so absent
 * fields read as zero, false, null, empty lists or the shared INVALID user.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class, so its property names stay as
 * declared.
 */
@Keep
data class ReviewDetailResponse(
    val reviewSeq: Long = 0L,
    val ratio: Float? = null,
    val options: String? = null,
    val review: String? = null,
    val sellerComment: String? = null,
    val createdAt: Long = 0L,
    val requestedLive: Boolean = false,
    val subtitle: String? = null,
    val like: Boolean = false,
    val likeCount: Long = 0L,
    val commentCount: Long = 0L,
    val commentMore: Boolean = false,
    val commentList: CommentListResponse? = null,
    val likedUserProfileUrls: List<String> = emptyList(),
    val attachedMedias: List<ReviewEntryResponse.ReviewMediaResponse> = emptyList(),
    val user: ReviewDetailUserResponse = ReviewDetailUserResponse.INVALID,
    val product: ReviewDetailProductResponse? = null,
    val producer: ReviewDetailUserResponse? = null
)
