/*
 * Converts a stored review row into the domain review model. map simply delegates to the static
 * toReviewEntry, which the review feed mappers also call directly without an instance.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.database.entities.ReviewEntryEntity
import show.grip.domain.model.ReviewEntry

class ReviewEntryEntityMapper : Mapper<ReviewEntryEntity, ReviewEntry> {
    override fun map(from: ReviewEntryEntity): ReviewEntry {
        return toReviewEntry(from)
    }

    companion object {
        /**
         * JvmStatic also exposes toReviewEntry as a static method on the class itself for Java
         * callers.
         */
        @JvmStatic
        fun toReviewEntry(from: ReviewEntryEntity): ReviewEntry {
            val reviewSeq = from.reviewSeq
            val ratio = from.ratio
            val option = from.options
            val review = from.review
            val sellerComment = from.sellerComment
            // Each content row becomes a ReviewMedia with its type and url, in row order; a review
            // with no contents gets an empty list.
            val media = from.reviewContents.map { ReviewEntry.ReviewMedia(it.reviewMediaType, it.url) }
            val liked = from.isLike
            val likeCount = from.likeCount
            val commentCount = from.commentCount
            val likedUserProfiles = from.likedUserProfiles
            // Arguments are positional, so their order must match the ReviewEntry constructor; if
            // two neighbouring values share a type, swapping them would still compile.
            return ReviewEntry(
                reviewSeq,
                ratio,
                option,
                review,
                sellerComment,
                media,
                liked,
                likeCount,
                commentCount,
                likedUserProfiles
            )
        }
    }
}
