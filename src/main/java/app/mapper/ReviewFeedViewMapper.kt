/*
 * Turns the same joined review feed row that ReviewFeedEntryMapper reads into a SearchReviewEntry
 * for search results. It keeps the subtitle and background image but not the title. It wraps the
 * converted review, an optional ReviewUserEntry and an optional ReviewProductEntry in one
 * ReviewWithUserAndProductEntry, passed positionally in that order.
 */
package app.mapper

import app.convert.Mapper
import app.model7.SearchReviewEntry
import show.grip.data.database.views.ReviewFeedEntryView
import show.grip.domain.model.ReviewProductEntry
import show.grip.domain.model.ReviewUserEntry
import show.grip.domain.model.ReviewWithUserAndProductEntry

class ReviewFeedViewMapper(val reviewEntryEntityToReviewEntry: ReviewEntryEntityMapper) :
    Mapper<ReviewFeedEntryView, SearchReviewEntry> {
    override fun map(from: ReviewFeedEntryView): SearchReviewEntry {
        val reviewFeedEntry = from.reviewFeedEntryEntity
        val userFeedEntry = from.userEntryEntity
        val reviewEntry = from.reviewEntryEntity
        val productFeedEntry = from.productEntryEntity
        return SearchReviewEntry(
            subtitle = reviewFeedEntry.subtitle,
            backgroundImageUrl = reviewFeedEntry.backgroundImageUrl,
            reviewWithUserAndProductEntry = ReviewWithUserAndProductEntry(
                ReviewEntryEntityMapper.toReviewEntry(reviewEntry),
                userFeedEntry?.let { ReviewUserEntry(it.userId, it.userTag, it.userName, it.profileUrl) },
                productFeedEntry?.let {
                    // This is null when the row has no product entity. A null discountRate is
                    // stored as an empty string, so every built product carries a non-null
                    // discount text.
                    ReviewProductEntry(
                        it.productId,
                        it.name,
                        it.imageUrl,
                        it.price,
                        it.discountRate ?: "",
                        it.reviewScore,
                        it.reviewCount,
                        it.live
                    )
                }
            )
        )
    }
}
