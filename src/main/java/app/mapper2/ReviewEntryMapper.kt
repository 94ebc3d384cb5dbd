/*
 * Builds a ReviewEntryEntity for the Long key given as first from a review entry response. Each
 * attached media item is turned into a ReviewContentAttribute of media type and url.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.ReviewEntryResponse
import show.grip.data.database.entities.ReviewContentAttribute
import show.grip.data.database.entities.ReviewEntryEntity

class ReviewEntryMapper : BiConverter<Long, ReviewEntryResponse, ReviewEntryEntity> {
    override fun convert(first: Long, second: ReviewEntryResponse): ReviewEntryEntity {
        // Arguments are positional; here sellerComment precedes review, whereas ReviewDetailEntity
        // takes review first.
        return ReviewEntryEntity(
            first,
            second.reviewSeq,
            second.ratio,
            second.options,
            second.sellerComment,
            second.review,
            second.attachedMedias.map { ReviewContentAttribute(it.contentMediaType, it.url) },
            second.like,
            second.likeCount,
            second.commentCount,
            second.likedUserProfileUrls
        )
    }
}
