/*
 * Converts a review detail response into a ReviewDetailEntity. The nested user, producer and
 * product objects are reduced to their ids, and each attached media item becomes a
 * ReviewContentAttribute of media type and url. The ratio is read through readFloat and the
 * comment list's max sequence through readLong.
 */
package app.mapper2

import app.convert.Mapper
import app.convert.readFloat
import app.convert.readLong
import show.grip.data.api.responses.ReviewDetailResponse
import show.grip.data.database.entities.ReviewContentAttribute
import show.grip.data.database.entities.ReviewDetailEntity

class ReviewDetailMapper : Mapper<ReviewDetailResponse, ReviewDetailEntity> {
    override fun map(from: ReviewDetailResponse): ReviewDetailEntity {
        // Producer, product and commentList are reached with safe calls, so their ids can be null
        // here; readLong therefore receives a nullable value when commentList is absent. A null
        // subtitle becomes an empty string through orEmpty.
        return ReviewDetailEntity(
            from.reviewSeq,
            from.ratio.readFloat(),
            from.options,
            from.review,
            from.sellerComment,
            from.createdAt,
            from.requestedLive,
            from.subtitle.orEmpty(),
            from.attachedMedias.map { ReviewContentAttribute(it.contentMediaType, it.url) },
            from.user.userId,
            from.producer?.userId,
            from.product?.productId,
            from.like,
            from.likeCount,
            from.commentCount,
            from.commentMore,
            from.commentList?.maxCommentSeq.readLong(),
            from.likedUserProfileUrls
        )
    }
}
